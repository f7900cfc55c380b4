/*
 * Callback receiving either a copied bitmap or the copy's IllegalStateException.
 */
package nl.pellatix.ui.utils

import android.graphics.Bitmap

interface PixelCopyListener {
    fun onSuccess(bitmap: Bitmap)
    fun onError(exception: IllegalStateException)
}
