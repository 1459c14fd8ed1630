/*
 * Context extensions that read and write one app-private SharedPreferences file, named from the
 * package name plus "_preferences", through single-key edits.
 */
package com.elvomex.weather.util

import android.content.Context
import android.content.SharedPreferences

/**
 * [Context] extension functions for [SharedPreferences].
 */

val Context.prefs: SharedPreferences
    get() = getSharedPreferences("$packageName" + "_preferences", Context.MODE_PRIVATE)


/**
 * apply() updates the in-memory values at once and writes to disk in the background, so callers
 * never block here.
 */
fun Context.clearPref(k: String) {
    prefs.edit().remove(k).apply()
}

fun Context.clearPrefs() {
    prefs.edit().clear().apply()
}


/**
 * A null value makes putString act like remove, so the key is deleted.
 */
fun Context.setPref(k: String, v: String?) {
    prefs.edit().putString(k, v).apply()
}

fun Context.setPref(k: String, v: Long) {
    prefs.edit().putLong(k, v).apply()
}

fun Context.setPref(k: String, v: Float) {
    prefs.edit().putFloat(k, v).apply()
}

fun Context.setPref(k: String, v: Int) {
    prefs.edit().putInt(k, v).apply()
}

fun Context.setPref(k: String, v: Boolean) {
    prefs.edit().putBoolean(k, v).apply()
}

fun Context.setPref(k: String, v: Set<String>) {
    prefs.edit().putStringSet(k, v).apply()
}
