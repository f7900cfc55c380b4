/*
 * Holds the compact text style for the author in a header info banner. Only a neutral, unbranded
 * version exists, and HeaderInfoBannerStyle pairs it with a medium style.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderInfoBannerAuthorStyleCompact {
    val neutral get() = Neutral

    /**
     * Roboto at FontSize.x90 with LineHeight.x115, like the intro style, and it differs from that
     * style only in its SemiBold weight.
     */
    private val Neutral =
        TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x115,
        )
}
