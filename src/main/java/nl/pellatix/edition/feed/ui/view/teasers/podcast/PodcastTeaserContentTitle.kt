/*
 * Shows a podcast teaser's title across the full width. The section type chooses both the text
 * style and the line limit, and the optional color overrides only the style's color. A null title
 * emits nothing.
 */
package nl.pellatix.edition.feed.ui.view.teasers.podcast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.ui.view.toPodcastTeaserTitleString
import nl.pellatix.ui.compose.AppTheme

@Composable
fun PodcastTeaserContentTitle(
    modifier: Modifier,
    item: TeaserTitleElement,
    sectionType: SectionType,
    color: Color?,
) {
    val value = item.value
    if (value != null) {
        // Each section type has its own title style, and a null color keeps that style's own
        // color.
        val titleStyle = when (sectionType) {
            SectionType.DEFAULT -> AppTheme.typography.podcastTeaser.titleDefault.let {
                it.copy(color = color ?: it.color)
            }

            SectionType.SWIM_LANE_SQUARE -> AppTheme.typography.podcastTeaser.titleSquare.let {
                it.copy(color = color ?: it.color)
            }

            SectionType.SWIM_LANE_RECTANGLE -> AppTheme.typography.podcastTeaser.titleRectangle.let {
                it.copy(color = color ?: it.color)
            }
        }
        // Default sections never cut the title short, square swimlanes allow two lines, and
        // rectangle swimlanes take their limit from the theme dimensions. Those dimensions come
        // from a different AppTheme object than the typography does.
        val titleMaxLines = when (sectionType) {
            SectionType.DEFAULT -> Int.MAX_VALUE
            SectionType.SWIM_LANE_SQUARE -> 2
            SectionType.SWIM_LANE_RECTANGLE ->
                nl.pellatix.edition.ui.components.system.AppTheme.dimensions.podcastTeaserSwimlaneRectangleMaxLines
        }
        // The line height is passed explicitly from the chosen style, so lines are spaced by that
        // style's value, and any text past the line limit ends in an ellipsis.
        Text(
            modifier = modifier.fillMaxWidth(),
            text = value.toPodcastTeaserTitleString(),
            lineHeight = titleStyle.lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = titleMaxLines,
            style = titleStyle,
        )
    }
}
