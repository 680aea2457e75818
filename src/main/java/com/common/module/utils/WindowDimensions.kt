/*
 * Caches the display width in pixels; it stays 0 until setBaseWindowDimensions runs.
 */
package com.common.module.utils

import android.content.Context

var SCREEN_WIDTH = 0

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
