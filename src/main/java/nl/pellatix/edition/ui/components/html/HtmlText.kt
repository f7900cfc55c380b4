/*
 * Renders article HTML in Compose. The HTML is parsed by HtmlCompat, and its style, underline and
 * link spans are copied into an AnnotatedString. Each link also carries its URL as a tagged
 * annotation. A tap looks up the annotation at the tapped offset and passes the URL on.
 */
package nl.pellatix.edition.ui.components.html

import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.graphics.Typeface
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat

/**
 * Tag shared by the link annotations and the tap lookup; both must use the same value.
 */
private const val URL_TAG = "URL"

/**
 * Article HTML (paragraphs, bold, italic, underline, links) as text; a tapped link's URL goes to
 * [onLinkClicked].
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    linkColor: Color,
    onLinkClicked: (String) -> Unit,
    textAlign: TextAlign? = null,
) {
    // Parsing runs again only when the HTML or the link colour changes, not on every
    // recomposition.
    val text = remember(html, linkColor) { html.toAnnotatedString(linkColor) }
    // A tap outside any link finds no annotation and calls nothing.
    ClickableText(
        text = text,
        modifier = modifier,
        style = if (textAlign != null) style.copy(textAlign = textAlign) else style,
        onClick = { offset ->
            text.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onLinkClicked(it.item) }
        },
    )
}

internal fun String.toAnnotatedString(linkColor: Color): AnnotatedString {
    // Compact mode separates blocks such as paragraphs with single line breaks.
    val spanned: Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // Trailing whitespace, such as a final paragraph break, is trimmed, so spans may now run past
    // the text's end.
    val text = spanned.toString().trimEnd()
    return AnnotatedString.Builder(text).apply {
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            // Span ends are clamped to the trimmed text; a span on "Hi" ending at 3 in a
            // 2-character text ends at 2.
            val end = minOf(spanned.getSpanEnd(span), text.length)
            // Spans that are empty or lie wholly in the trimmed tail are skipped.
            if (start >= end) return@forEach
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is URLSpan -> {
                    addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), start, end)
                    // The annotation carries the URL over the same range as the link style, so the
                    // tap lookup in HtmlText finds it.
                    addStringAnnotation(URL_TAG, span.url, start, end)
                }
            }
        }
    }.toAnnotatedString()
}
