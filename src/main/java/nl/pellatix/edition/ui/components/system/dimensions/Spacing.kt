/*
 * Defines the dp spacing scale used by the brand files; as in Size, x100 is 8dp, so x075 is 6dp
 * and x250 is 20dp.
 */
package nl.pellatix.edition.ui.components.system.dimensions

import androidx.compose.ui.unit.dp

/**
 * Private steps, such as x175, are readable only inside this object.
 */
internal object Spacing {
    val x000 = 0.dp
    val x0125 = 1.dp
    val x025 = 2.dp
    val x050 = 4.dp
    val x075 = 6.dp
    val x100 = 8.dp
    val x125 = 10.dp
    val x150 = 12.dp
    private val x175 = 14.dp
    val x200 = 16.dp
    val x250 = 20.dp
    val x300 = 24.dp
    private val x350 = 28.dp
    val x400 = 32.dp
    val x500 = 40.dp
    val x600 = 48.dp
    private val x650 = 50.dp
    val x700 = 56.dp
    val x800 = 64.dp
    private val x900 = 72.dp
    private val x1000 = 80.dp
    private val x1100 = 94.dp
}
