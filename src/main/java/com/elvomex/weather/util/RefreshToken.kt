/*
 * Keeps one refresh token under the "refreshToken" preference and exposes it as a property on
 * activities, services and fragments through Context helpers.
 */
package com.elvomex.weather.util

import android.app.Activity
import android.app.Service
import android.content.Context

import androidx.fragment.app.Fragment

var Activity.refreshToken: String?
    get() = getRefreshToken()
    set(value) = setRefreshToken(value)

var Service.refreshToken: String?
    get() = getRefreshToken()
    set(value) = setRefreshToken(value)

/**
 * requireContext throws IllegalStateException when the fragment is not attached.
 */
var Fragment.refreshToken: String?
    get() = requireContext().getRefreshToken()
    set(value) = requireContext().setRefreshToken(value)

/**
 * A missing key yields "" rather than null.
 */
fun Context.getRefreshToken(): String? = prefs.getString("refreshToken", "")

fun Context.setRefreshToken(token: String?) {
    // A null token removes the key, so a later read returns "".
    token?.let {
        setPref("refreshToken", token)
    } ?: this.clearPref("refreshToken")
}
