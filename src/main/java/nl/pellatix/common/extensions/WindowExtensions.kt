/*
 * Sets the window's status bar color to the given toolbar color.
 */
package nl.pellatix.common.extensions

import android.view.Window

fun Window.colorizeStatusBar(toolbarColor: Int) {
    statusBarColor = toolbarColor
}
