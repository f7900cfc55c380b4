/*
 * Produces bitmaps of views: captureView copies a laid-out view's pixels, and blur softens any
 * bitmap by shrinking it and enlarging it again, so the two can be chained to show a blurred
 * snapshot. A successful or failed capture is reported on the main looper. The no-size error is
 * reported at once, on the calling thread.
 */
package nl.pellatix.ui.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window

/**
 * Copies what this view shows in [window] into a bitmap and hands it to [listener] on the main
 * thread; a view that is not laid out yet gives an error.
 */
fun View.captureView(window: Window, listener: PixelCopyListener) {
    if (width <= 0 || height <= 0) {
        listener.onError(IllegalStateException("The view has no size yet"))
        return
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Before API 26 there is no PixelCopy, so the view is redrawn into the bitmap in software on
    // the main thread.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        Handler(Looper.getMainLooper()).post {
            draw(Canvas(bitmap))
            listener.onSuccess(bitmap)
        }
        return
    }
    // PixelCopy takes a rectangle in window coordinates, so the view's position in its window
    // offsets the area.
    val location = IntArray(2).also { getLocationInWindow(it) }
    val area = Rect(location[0], location[1], location[0] + width, location[1] + height)
    PixelCopy.request(window, area, bitmap, { result ->
        if (result == PixelCopy.SUCCESS) {
            listener.onSuccess(bitmap)
        } else {
            listener.onError(IllegalStateException("Copying the view's pixels failed: $result"))
        }
    }, Handler(Looper.getMainLooper()))
}

/**
 * A blurred copy of this bitmap, at the same size: it is scaled down by [factor] and back up with
 * filtering.
 */
fun Bitmap.blur(factor: Int = 8): Bitmap {
    // Example: a 400×300 bitmap with factor 8 shrinks to 50×37 (integer division) and is then
    // stretched back to 400×300. The floor of 1 keeps bitmaps smaller than the factor valid.
    val small = Bitmap.createScaledBitmap(this, (width / factor).coerceAtLeast(1), (height / factor).coerceAtLeast(1), true)
    return Bitmap.createScaledBitmap(small, width, height, true)
}
