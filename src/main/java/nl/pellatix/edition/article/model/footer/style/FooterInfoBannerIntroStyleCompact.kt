/*
 * Defines the compact-size text style for the footer info banner intro, built from the unbranded
 * Roboto family and shared size, weight and line height tokens.
 */
package nl.pellatix.edition.article.model.footer.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object FooterInfoBannerIntroStyleCompact {
    private val fontFamily = AppFontFamily.Unbranded.roboto
    private val fontSize = FontSize.x90
    private val fontWeight = FontWeight.Normal
    private val lineHeight = LineHeight.x115

    /**
     * Only a neutral variant exists, so the compact banner text looks the same for every brand and
     * is never italic.
     */
    val neutral = TextStyle(
        fontFamily = fontFamily,
        fontSize = fontSize,
        fontStyle = FontStyle.Normal,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
    )
}
