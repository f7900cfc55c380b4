/*
 * Three span styles that each change only weight or slant, so a marked run keeps the rest of the
 * surrounding text style; bold in a title steps up to Black.
 */
package nl.pellatix.ui.compose

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * How the brand shows the markdown marks of a text: bold (`**`), and italic (`--`). In a title,
 * whose text is already bold, bold is heavier still.
 */
object BrandedMarkdownStyles {
    val bold = SpanStyle(fontWeight = FontWeight.Bold)
    val boldInTitle = SpanStyle(fontWeight = FontWeight.Black)
    val italic = SpanStyle(fontStyle = FontStyle.Italic)
}
