/*
 * Declares CropXApi, an interface with no endpoint methods.
 */
package com.elvomex.weather.api

interface CropXApi
