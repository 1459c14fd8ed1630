/*
 * Shows a message in a dialog whose Cancel button only dismisses it and whose OK button runs the
 * given listener.
 */
package com.elvomex.weather.extensions

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

fun Context.showAlertDialog(message: String, positiveButtonListener: (dialog: DialogInterface, which: Int) -> Unit ) {
    val alert = AlertDialog.Builder(this)
    alert.setMessage(message)
    alert.setNegativeButton("Cancel", null)
    alert.setPositiveButton("OK", positiveButtonListener)
    alert.create()
    alert.show()
}
