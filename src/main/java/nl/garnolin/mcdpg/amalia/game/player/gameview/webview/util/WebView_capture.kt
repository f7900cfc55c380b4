package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView

/**
 * Take a snapshot of the WebView, which is returned as a Bitmap.
 */
fun WebView.capture(): Bitmap {
    // ARGB_8888 keeps full colour and alpha per pixel; a zero width or height fails here.
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    draw(Canvas(bmp))
    return bmp
}
