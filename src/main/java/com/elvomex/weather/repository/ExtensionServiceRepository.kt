package com.elvomex.weather.repository

import android.content.Context

/**
 * Built by RepositoryWarehouse; the app calls none of its members yet.
 */
class ExtensionServiceRepository(context: Context)
