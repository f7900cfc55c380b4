/*
 * Declares a hook that receives a bitmap with a title and text for debug logging.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util

import android.graphics.Bitmap

interface AmaliaDebugBitmapLogger {
    fun logBitmap(title: String, text: String, bitmap: Bitmap)
}
