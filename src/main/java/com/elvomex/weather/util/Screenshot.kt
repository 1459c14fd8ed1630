/*
 * Draws a view as it is now into a new ARGB_8888 bitmap the same size as the view.
 */
package com.elvomex.weather.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

val View.screenshot: Bitmap
    get() {
        isDrawingCacheEnabled = true
        buildDrawingCache(true)
        // createBitmap throws IllegalArgumentException when width or height is zero, for example
        // before layout.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas); isDrawingCacheEnabled = false; destroyDrawingCache()
        return bitmap
    }
