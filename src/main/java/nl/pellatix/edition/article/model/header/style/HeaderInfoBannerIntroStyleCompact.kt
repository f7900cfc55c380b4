/*
 * Holds the compact text style for the intro text in a header info banner, as a single neutral
 * version that HeaderInfoBannerStyle combines with a medium one.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderInfoBannerIntroStyleCompact {
    val neutral get() = Neutral

    /**
     * Normal weight; apart from that, it matches the author style exactly, since the author style
     * is SemiBold.
     */
    private val Neutral =
        TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x115,
        )
}
