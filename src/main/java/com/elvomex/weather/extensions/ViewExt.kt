/*
 * Reports soft keyboard show and hide changes by comparing the visible window frame with the root
 * view height on every global layout pass.
 */
package com.elvomex.weather.extensions

import android.graphics.Rect
import android.view.View

fun View.keyboardVisibility(callback: (showing: Boolean) -> Unit) {
    var isKeyboardShowing = false
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        this.getWindowVisibleDisplayFrame(r)
        val screenHeight = this.rootView.height
        // Consider KeyBoard is show if greater than 15%
        val keypadHeight = screenHeight - r.bottom
        // With a 2000 px root and a frame bottom of 1200, the 800 px gap exceeds 300, so the
        // keyboard counts as shown.
        if (keypadHeight > screenHeight * 0.15) {
            if (!isKeyboardShowing) {
                // Keyboard is opened
                isKeyboardShowing = true
                callback(true)
            }
        } else {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                callback(false)
            }
        }
    }
}
