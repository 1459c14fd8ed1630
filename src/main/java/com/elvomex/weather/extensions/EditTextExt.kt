/*
 * Reads an EditText's content, and a null text counts as empty.
 */
package com.elvomex.weather.extensions

import android.widget.EditText

fun EditText.isEmpty(): Boolean {
    return text?.isEmpty()?: true
}

val EditText.str: String get() {
    return text.toString()
}
