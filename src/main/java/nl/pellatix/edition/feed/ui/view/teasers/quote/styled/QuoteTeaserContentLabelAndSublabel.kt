/*
 * Builds a one-line row holding a quote teaser's label followed by its sublabel, each styled from
 * the quote teaser typography, with the text ellipsized when it runs past the width.
 */
package nl.pellatix.edition.feed.ui.view.teasers.quote.styled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.ui.view.toQuoteTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toQuoteTeaserSubLabelString
import nl.pellatix.ui.compose.AppTheme

@Composable
fun QuoteTeaserContentLabelAndSublabel(
    modifier: Modifier,
    item: TeaserLabelElement,
    contentColor: Color?,
    textAlign: TextAlign
) {
    // The caller's modifier goes on the Row; the Text inside uses a fresh Modifier, so it only
    // takes the full row width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val label = item.label
        val sublabel = item.subLabel

        // The Row is always emitted; when both parts are null or blank it stays empty.
        if (label.isNullOrBlank().not() || sublabel.isNullOrBlank().not())
            Text(
                text = buildAnnotatedString {
                    if (!label.isNullOrBlank()) {
                        // With a static label color the theme label style is used as is and
                        // contentColor is ignored; otherwise a non-null contentColor replaces the
                        // theme label color.
                        withStyle(
                            if (AppTheme.decorations.isTeaserLabelColorStatic)
                                AppTheme.typography.quoteTeaser.label.toSpanStyle()
                            else
                                AppTheme.typography.quoteTeaser.label.toSpanStyle()
                                    .copy(color = contentColor ?: AppTheme.typography.quoteTeaser.label.toSpanStyle().color)
                        ) {
                            // The trailing space separates the label from the sublabel, so a label
                            // A and a sublabel B read "A B"; the space is added even when no
                            // sublabel follows.
                            append(label.toQuoteTeaserLabelString() + " ")
                        }
                    }

                    if (!sublabel.isNullOrBlank()) {
                        // The sublabel ignores the static-color flag and takes contentColor
                        // whenever it is given.
                        withStyle(AppTheme.typography.quoteTeaser.sublabel.toSpanStyle().copy(color = contentColor ?: AppTheme.typography.quoteTeaser.sublabel.color)) {
                            append(sublabel.toQuoteTeaserSubLabelString())
                        }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                textAlign = textAlign,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
    }
}
