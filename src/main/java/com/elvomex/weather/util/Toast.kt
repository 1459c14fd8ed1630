package com.elvomex.weather.util

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/*
 * [Activity]/[Fragment] extension functions for displaying toast [messages][msg]
 * to user. Uses [Context]'s extension function [makeText], internally to complete
 * the operation.
 */
fun Activity.toast(@StringRes msg: Int): Unit = makeText(msg)

fun Activity.toast(msg: String): Unit = makeText(msg)

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.toast(@StringRes msg: Int): Unit = requireContext().makeText(msg)

fun Fragment.toast(msg: String): Unit = requireContext().makeText(msg)


private fun Context.makeText(@StringRes msg: Int) = makeText(getString(msg))

private fun Context.makeText(s: String) = showText(s)

/**
 * Every message shows with LENGTH_LONG; there is no short variant.
 */
private fun Context.showText(s: String) = Toast.makeText(this, s, Toast.LENGTH_LONG).show()
