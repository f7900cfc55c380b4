/*
 * Tests on-screen state by requiring attached coordinates and a visible host view, then checking
 * vertical overlap only; for example, bounds 900–1100 against a frame 0–1000 count as on screen.
 */
package be.pellatix.advertising.banner.xandr.util

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * True when this laid out composable, hosted in [view], overlaps the visible part of the window
 * vertically.
 */
fun LayoutCoordinates.isOnScreen(view: View): Boolean {
    if (!isAttached) return false
    if (!view.getGlobalVisibleRect(Rect())) return false
    val frame = Rect()
    view.getWindowVisibleDisplayFrame(frame)
    val bounds = boundsInWindow()
    return bounds.top < frame.bottom && frame.top < bounds.bottom
}
