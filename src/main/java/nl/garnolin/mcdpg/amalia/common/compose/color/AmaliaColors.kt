/*
 * Constant Compose colours built from ARGB longs. They are held by a Kotlin object, so each one is
 * made once and shared by every screen that reads it.
 */
package nl.garnolin.mcdpg.amalia.common.compose.color

import androidx.compose.ui.graphics.Color

/**
 * The named colours the SDK's Compose screens share.
 */
object AmaliaColors {
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val wildSand = Color(0xFFF4F4F4)
    val blackPearl = Color(0xFF1E272E)
    val blackRussian = Color(0xFF101018)
    val raisinBlack = Color(0xFF232323)
    val oxfordBlue = Color(0xFF36405A)
    val darkLemonLime = Color(0xFF8BBE1B)
    val grayExtraDark = Color(0xFF4A4A4A)
}
