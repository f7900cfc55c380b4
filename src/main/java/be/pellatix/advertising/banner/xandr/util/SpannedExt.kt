/*
 * Converts an Android Spanned, such as parsed HTML, into a Compose AnnotatedString. It copies the
 * plain text first, then replays each supported span as a style over the same start and end.
 */
package be.pellatix.advertising.banner.xandr.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Carries bold, italic, underline and links over from parsed HTML. A link is underlined in
 * [linkColor] and holds its URL as a "URL" annotation over the same range.
 */
fun Spanned.toAnnotatedString(linkColor: Color): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    // Spans of any other type, and StyleSpans whose style is not bold, italic or both, are
    // skipped. Overlapping spans each add their own style.
    getSpans(0, length, Any::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is URLSpan -> {
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
                // The URL can be looked up with getStringAnnotations("URL", offset, offset) when
                // the text is tapped. The style and the annotation share the same range.
                addStringAnnotation("URL", span.url, start, end)
            }
        }
    }
}
