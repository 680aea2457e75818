/*
 * Callback that reports whether an ad loaded.
 */
package com.privitra.binfileviewer.datalayers.serverad

interface OnAdLoaded {
    fun adLoad(isLoaded: Boolean)
}
