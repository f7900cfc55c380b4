/*
 * Defines a dp scale for sizes; most names read as hundredths of 8dp, so x100 is 8dp, x200 is 16dp
 * and x1875 is 150dp.
 */
package nl.pellatix.edition.ui.components.system.dimensions

import androidx.compose.ui.unit.dp

/**
 * Only the non-private steps, such as x1000, can be used by brand files.
 */
internal object Size {
    private val x000 = 0.dp
    val x0125 = 1.dp
    val x025 = 2.dp
    val x050 = 4.dp
    private val x075 = 6.dp
    val x100 = 8.dp
    private val x125 = 10.dp
    private val x150 = 12.dp
    private val x175 = 14.dp
    val x200 = 16.dp
    private val x250 = 20.dp
    val x300 = 24.dp
    private val x350 = 28.dp
    val x400 = 32.dp
    private val x500 = 40.dp
    private val x600 = 48.dp
    val x650 = 50.dp
    private val x700 = 56.dp
    private val x800 = 64.dp
    val x900 = 72.dp
    val x1000 = 80.dp
    private val x1100 = 96.dp
    val x1875 = 150.dp
}
