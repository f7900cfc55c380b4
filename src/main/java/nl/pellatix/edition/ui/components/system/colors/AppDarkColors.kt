/*
 * Defines the dark-theme palette as opaque ARGB Color constants, with alpha byte 0xFF, in one
 * object. They are grouped into named hue scales, a neutral grey scale and two 70% alpha copies.
 * Callers read the public vals directly, and private entries are visible only inside the object.
 */
package nl.pellatix.edition.ui.components.system.colors

import androidx.compose.ui.graphics.Color

object AppDarkColors {
    val crimson500 = Color(0xFFED1B2F)
    val crimson600 = Color(0xFFF14959)
    val torchRed500 = Color(0xFFC00704)
    val torchRed600 = Color(0xFFEE090D)
    val alizaranCrimson500 = Color(0xFFD72236)
    private val alizaranCrimson600 = Color(0xFFE46B78)
    val burntSienna600 = Color(0xFFF06051)
    val redDamask600 = Color(0xFFE9795A)
    val redDamask500 = Color(0xFFE26442)
    val endeavour200 = Color(0xFF82B6C9)
    private val endeavour400 = Color(0xFF0083E0)
    val endeavour500 = Color(0xFF1A5487)
    val endeavour600 = Color(0xFF005693)
    val scooter800 = Color(0xFFC4E6F4)
    val cerulean500 = Color(0xFF0074A3)
    val cerulean600 = Color(0xFF0097D8)
    private val tradewind600 = Color(0xFF7FBDBD)
    private val tradewind500 = Color(0xFF5FADAD)
    val tradewind700 = Color(0xFF87C1C1)
    val tradewind800 = Color(0xFFB5D9D9)
    val parisDaisy400 = Color(0xFFFFE600)
    /**
     * Same value as endeavour200, so both names give one color.
     */
    val endeavour900 = Color(0xFF82B6C9)
    private val yellow900 = Color(0xFFFEF7D2)
    private val green1000 = Color(0xFFE6F2F3)
    private val violet900 = Color(0xFFE4CDE4)
    val mandy500 = Color(0xFFE55657)
    val alizaranCrimson400 = Color(0xFFC41F31)
    val tonysPink400 = Color(0xFFEA908D)
    val contessa100 = Color(0xFF38251F)
    val tradewind300 = Color(0xFF368787)

    /*
     ******************************************
     * General colors
     ******************************************
     */

    val neutral_100 = Color(0xFF1D1D1D)
    /**
     * The neutral scale is not ordered by lightness: neutral_200 (0x0E per channel) is darker than
     * neutral_100 (0x1D).
     */
    val neutral_200 = Color(0xFF0E0E0E)
    val neutral_300 = Color(0xFF242424)
    val neutral_400 = Color(0xFF2B2B2B)
    val neutral_500 = Color(0xFF3A3A3A)
    val neutral_600 = Color(0xFF4D4D4D)
    val neutral_700 = Color(0xFF6A6A6A)
    val neutral_800 = Color(0xFF818181)
    val neutral_900 = Color(0xFF959595)

    // General colors at 70 % opacity (0d7: 0.7)
    val neutral_100_0d7 = neutral_100.copy(alpha = 0.7f)
    /**
     * Like the copy above, this reads its base color while the object initializes top to bottom,
     * so it must stay declared after neutral_200.
     */
    val neutral_200_0d7 = neutral_200.copy(alpha = 0.7f)
    /**
     * neutral_1000 is a light grey (0xDD per channel), far from the dark neutrals above.
     */
    val neutral_1000 = Color(0xFFDDDDDD)
}
