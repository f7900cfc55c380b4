/*
 * Defines the light-theme palette as opaque ARGB Color constants in one object. Many names are
 * shared with AppDarkColors but hold different values. It adds a neutral scale from white to black
 * and 70% alpha copies, and private entries stay visible only inside the object.
 */
package nl.pellatix.edition.ui.components.system.colors

import androidx.compose.ui.graphics.Color

object AppLightColors {
    // Light theme
    // Common colors
    val tradewind500 = Color(0xFF7FBDBD)
    /**
     * Same name as in AppDarkColors but a different value: 0xED1B2F is the dark palette's
     * crimson500.
     */
    val crimson600 = Color(0xFFED1B2F)
    val torchRed500 = Color(0xFFEE090D)
    val alizaranCrimson600 = Color(0xFFD72236)
    val burntSienna600 = Color(0xFFEC3826)
    val redDamask600 = Color(0xFFE26442)
    val ecstasy200 = Color(0xFFFFF5EC)
    val ecstasy800 = Color(0xFFFFF0E0)
    val endeavour500 = Color(0xFF005693)
    private val endeavour600 = Color(0xFF1A5487)
    val parisDaisy700 = Color(0xFFFFE600)
    val yellow200 = Color(0xFFFEF7D2)
    val green100 = Color(0xFFE6F2F3)
    val green500 = Color(0xFF36949E)
    private val endeavour200 = Color(0xFF82B6C9)
    val turbo100 = Color(0xFFFFFCE6)
    val turbo200 = Color(0xFFFFFCC1)
    val mandy600 = Color(0xFFE55657)
    val alizaranCrimson100 = Color(0xFFFCF1EF)
    val contessa200 = Color(0xFFF9F1EF)
    val violet200 = Color(0xFFE4CDE4)
    val violet500 = Color(0xFFA161A2)
    private val cerulean100 = Color(0xFFF7FAFC)
    val cerulean200 = Color(0xFFE9F6FB)
    val cerulean300 = Color(0xFF7CD2F7)
    val cerulean500 = Color(0xFF0097D8)
    val tonysPink700 = Color(0xFFEA908D)
    private val redDamask500 = Color(0xFFE9795A)
    /**
     * Here higher tradewind numbers are darker (800 is 0x368787, 500 is 0x7FBDBD), while the dark
     * palette gives 0x368787 to tradewind300.
     */
    val tradewind800 = Color(0xFF368787)
    val tradewind700 = Color(0xFF569D9D)
    val scooter800 = Color(0xFF00425F)
    val tradewind600 = Color(0xFF5FADAD)

    // General colors
    val neutral_100 = Color(0xFFFFFFFF)
    val neutral_200 = Color(0xFFF2F2F2)
    val neutral_300 = Color(0xFFEFEFEF)
    val neutral_400 = Color(0xFFEAEAEA)
    val neutral_500 = Color(0xFFE2E2E2)
    val neutral_600 = Color(0xFFD4D4D4)
    val neutral_700 = Color(0xFFA7A7A7)
    val neutral_800 = Color(0xFF727272)
    /**
     * Pure black, declared before neutral_900; the scale darkens from neutral_100, which is white.
     */
    val neutral_1000 = Color(0xFF000000)
    val neutral_900 = Color(0xFF545454)

    // General colors at 70 % opacity (0d7: 0.7)
    val neutral_100_0d7 = neutral_100.copy(alpha = 0.7f)
    val neutral_200_0d7 = neutral_200.copy(alpha = 0.7f)
    /**
     * Reads neutral_900 while the object initializes top to bottom, so it must stay declared after
     * it.
     */
    val neutral_900_0d7 = neutral_900.copy(alpha = 0.7f)
    val yellow1000 = Color(0xFF4A4217)
}
