/*
 * Gives the screen height in pixels, read once on first access, and a view's on-screen top
 * y-coordinate taken from getLocationOnScreen.
 */
package be.pellatix.advertising.banner.features

import android.view.View
import be.pellatix.advertising.banner.util.SystemResources

class ScreenInfo(private val systemResources: SystemResources) {

    val screenHeight by lazy {
        systemResources.displayMetrics.heightPixels
    }

    fun getYLocationOnScreen(view: View): Int {
        val screenLocation = intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE)
        view.getLocationOnScreen(screenLocation)
        return  screenLocation[1]
    }

}
