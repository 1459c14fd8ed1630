/*
 * The dialog is built once, ignores back presses and outside taps, and is reused. setText returns
 * the same object so text can be set and shown in one chain, and show and dismiss check isShowing
 * so repeated calls do nothing.
 */
package com.elvomex.weather.ui.dialog

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * A modal dialog with a spinner and a line of text, shown while a request runs.
 */
class LoadingDialog(activity: Activity) {
    /**
     * Padding is in pixels and puts space between the spinner and the text.
     */
    private val textView = TextView(activity).apply { setPadding(32, 0, 0, 0) }

    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setView(LinearLayout(activity).apply {
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(textView)
        })
        .setCancelable(false)
        .create()

    val isShowing: Boolean
        get() = dialog.isShowing

    fun setText(text: String): LoadingDialog {
        textView.text = text
        return this
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
