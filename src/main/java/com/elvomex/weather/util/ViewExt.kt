/*
 * Shows Material snackbars anchored to a view. The overloads feed into one another: string
 * resource ids are turned into text through the view's context. The last overload builds the
 * snackbar, adds the action only when a label is given, then shows it.
 */
package com.elvomex.weather.util

import android.view.View

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

/*
* View extension functions
* */

fun View.showSnackBar(
    @StringRes msgId: Int,
    length: Int,
    @StringRes actionMessageId: Int
) {
    // The empty lambda still shows the action button, so tapping it only dismisses the snackbar.
    showSnackBar(msgId, length, actionMessageId) {
        // default action
    }
}

fun View.showSnackBar(
    @StringRes msgId: Int,
    length: Int,
    @StringRes actionMessageId: Int,
    action: (View) -> Unit
) {
    // getString throws Resources.NotFoundException for an unknown id.
    val msg = context.getString(msgId)
    val actionMsg = context.getString(actionMessageId)
    showSnackBar(msg, length, actionMsg, action)
}

fun View.showSnackBar(
    msg: String,
    length: Int,
    actionMessage: CharSequence?,
    action: (View) -> Unit
) {
    val snackBar = Snackbar.make(this, msg, length)
    // A null label gives no button, and the action lambda is never called.
    if (actionMessage != null) {
        snackBar.setAction(actionMessage) {
            // The action gets the anchor view, not the button that was tapped.
            action(this)
        }
    }
    snackBar.show()
}
