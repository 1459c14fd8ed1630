/*
 * Keeps the access token in the app's preferences; setting null removes it.
 */
package com.elvomex.weather.util

import android.content.Context

fun Context.getAccessToken(): String? = prefs.getString("accessToken", "")

fun Context.setAccessToken(token: String?) {
    token?.let {
        setPref("accessToken", token)
    } ?: this.clearPref("accessToken")
}
