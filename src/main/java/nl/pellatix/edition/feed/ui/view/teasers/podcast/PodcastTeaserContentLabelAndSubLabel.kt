/*
 * Shows a podcast teaser's label and sub-label as one annotated string in a two-line, left-aligned
 * text. Each part is skipped when it is blank. The optional color tints the sub-label whenever it
 * is given, but tints the label only when the theme does not fix the label color. The separator
 * between the two parts depends on the section type.
 */
package nl.pellatix.edition.feed.ui.view.teasers.podcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.ui.view.toPodcastTeaserLabelString
import nl.pellatix.edition.feed.ui.view.toPodcastTeaserSublabelString
import nl.pellatix.ui.compose.AppTheme

@Composable
fun PodcastTeaserContentLabelAndSubLabel(
    modifier: Modifier,
    item: TeaserLabelElement,
    sectionType: SectionType,
    color: Color?,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val label = item.label
        val subLabel = item.subLabel
        // When both parts are null or blank, the Row is still emitted but stays empty, so it adds
        // no text height.
        if (label.isNullOrBlank().not() || subLabel.isNullOrBlank().not()) {
            val text = buildAnnotatedString {
                if (!label.isNullOrBlank()) {
                    withStyle(
                        style = AppTheme.typography.podcastTeaser.label.toSpanStyle().let {
                            // A non-null color replaces the label's theme color only if the theme
                            // allows it; a null color keeps the theme color either way.
                            if (!AppTheme.decorations.isTeaserLabelColorStatic) {
                                it.copy(color = color ?: it.color)
                            } else {
                                it
                            }
                        },
                    ) {
                        append(label.toPodcastTeaserLabelString())
                    }
                }
                if (!subLabel.isNullOrBlank()) {
                    val style = AppTheme.typography.podcastTeaser.sublabel
                    // Unlike the label, the sub-label takes the given color without checking the
                    // static-color flag.
                    withStyle(
                        style = style.toSpanStyle()
                            .copy(color = color ?: style.color),
                    ) {
                        // The separator goes before the converted sub-label. With no label there
                        // is no separator. Rectangle swimlanes use a newline, so a label "A" and
                        // sub-label "B" render as "A" on one line and "B" on the next. Other
                        // section types use a space, giving "A B" on one line.
                        append(
                            when {
                                label.isNullOrBlank() -> ""
                                sectionType == SectionType.SWIM_LANE_RECTANGLE -> "\n"
                                else -> " "
                            } + subLabel.toPodcastTeaserSublabelString(),
                        )
                    }
                }
            }
            // The combined text is capped at two lines and ends in an ellipsis, so in rectangle
            // swimlanes a label that fills a whole line leaves one line for the sub-label.
            Text(
                text = text,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
