/*
 * Carries a quote block's text lines and all of their layout, so the view draws quotes of every
 * brand from data alone. Each line is a Content made of text, style and color. Author and
 * organisation are null when absent.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * A quote with its optional author and organisation, and the brand's illustrations around it.
 */
data class QuoteViewData(
    override val blockId: String,
    val content: Content,
    val author: Content?,
    val organisation: Content?,
    val textAlign: TextAlign,
    val subtextAlignment: SubTextAlignment,
    val startIllustration: Illustration,
    val topIllustration: Illustration,
    val bottomIllustration: Illustration,
    val spacings: Spacings,
) : BodyViewData() {

    /**
     * One line of the quote. It is used for the quote itself as well as for the author and
     * organisation.
     */
    data class Content(
        val text: ViewDataString,
        val style: ResponsiveTextStyle,
        val color: ViewDataColor,
    )

    /** Author and organisation under each other, or on one line. */
    sealed class SubTextAlignment {
        data object Vertical : SubTextAlignment()
        /**
         * Carries the horizontal alignment used when both subtexts share one line.
         */
        data class Horizontal(val horizontalAlignment: Alignment.Horizontal) : SubTextAlignment()
    }

    /**
     * Each side of the quote takes one of these. The quote mapper puts a Line at the start, Quote
     * on top and None at the bottom.
     */
    sealed class Illustration {
        /**
         * A line of the given thickness. The quote mapper uses Spacing.x050.
         */
        data class Line(val thickness: Dp) : Illustration()
        data object Quote : Illustration()
        data object None : Illustration()
    }

    /**
     * Spacing at the quote's two sides, below the quote text and below the organisation line.
     */
    data class Spacings(
        val start: ResponsiveSpacing,
        val end: ResponsiveSpacing,
        val bottomQuote: ResponsiveSpacing,
        val bottomOrganisation: ResponsiveSpacing,
    )
}
