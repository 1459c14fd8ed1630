/*
 * Helpers for starting another activity of this app, with optional extras and a fade transition,
 * and for opening the app's system settings page.
 */
package com.elvomex.weather.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

fun<T>Activity.goto(cls: Class<T>, args: Bundle? = null, shouldClearBackStack: Boolean = false, finish: Boolean = false) {
    val intent = Intent(this, cls)
    if(args != null) intent.putExtras(args)
    // CLEAR_TASK only takes effect together with NEW_TASK, and the pair makes the started activity
    // the only entry in a fresh task.
    if(shouldClearBackStack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    if(finish) this.finish()
}

/**
 * Opens this app's page in the system settings, where permissions can be granted.
 */
fun Activity.openSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
