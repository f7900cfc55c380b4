/*
 * Describes one header label as immutable view data: text, responsive style, a plain or boxed
 * presentation, border and foreground colours, and optional sizing and padding for a liveblog dot.
 */
package nl.pellatix.edition.article.model.header

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class HeaderLabelViewData(
    val text: ViewDataString,
    val style: ResponsiveTextStyle,
    val type: Type,
    val borderColor: ViewDataColor,
    val foregroundColor: ViewDataColor,
    val liveblogDotSize: Dp? = null,
    val liveblogDotColor: ViewDataColor? = null,
    val liveblogDotPaddingEnd: Dp = 0.dp,
    val liveblogDotPaddingTop: Dp = 0.dp,
    val liveblogDotPaddingBottom: Dp = 0.dp,
) : HeaderItemContentViewData() {
    enum class Type {
        PlainText,
        Boxed
    }
}
