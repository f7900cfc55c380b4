/*
 * Adds one clickable news card to a lazy list, but only once the home screen's news state is
 * ready, with every size, color and text style taken from the current theme. The card is a Box
 * that paints a cropped remote image, then a dark gradient over its lower part, then a label and
 * title column pinned to the bottom-left. Later children in a Box draw over earlier ones, so this
 * order is what keeps the text above the image. A tap reports the card's index and url through a
 * NewsItemClickEvent.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home.listitem.news

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import nl.garnolin.mcdpg.amalia.common.compose.preview.previewPlaceholder
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.NewsItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeListState
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.event.NewsItemClickEvent
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData

internal fun LazyListScope.newsColumn(
    newsItems: HomeListState.Today.News,
    onNewsItemClick: (NewsItemClickEvent) -> Unit
) {
    // Loading or any other non-Ready state adds no row at all, so no placeholder card appears.
    if (newsItems !is HomeListState.Today.News.Ready) return
    // Only the first news item becomes a card; an empty list also adds nothing.
    val item = newsItems.items.firstOrNull() ?: return
    // The index is fixed at 0 because exactly one card is ever emitted.
    newsItemColumnItem(item, 0, onNewsItemClick)
}

private fun LazyListScope.newsItemColumnItem(
    newsItem: NewsItem,
    index: Int,
    onNewsItemClick: (NewsItemClickEvent) -> Unit
) {
    // The theme is read inside the item lambda because LocalThemeData.current can only be read
    // from composable code.
    item {
        val newsItemTheme = LocalThemeData.current.homeNewsItems.newsItem
        Box(
            modifier = Modifier
                .testTag("NewsItem")
                .fillMaxWidth(newsItemTheme.dimensions.widthFraction)
                .height(newsItemTheme.dimensions.heightDp.dp)
                .padding(horizontal = newsItemTheme.dimensions.horizontalPaddingDp.dp)
                .clickable { onNewsItemClick(NewsItemClickEvent(index, newsItem.url)) },
            contentAlignment = Alignment.TopStart
        ) {
            NewsItemBackground(newsItem.image.src, newsItem.image.alt)
            NewsItemTitle(newsItem.title, newsItem.label)
        }
    }
}

@Composable
private fun BoxScope.NewsItemTitle(title: String, label: String) {
    val newsItemTheme = LocalThemeData.current.homeNewsItems.newsItem
    Column(
        modifier = Modifier
            .padding(10.dp)
            .align(Alignment.BottomStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(color = newsItemTheme.colors.labelBackground)
                .padding(horizontal = 5.dp)
                .padding(vertical = 2.dp)
        ) {
            // The label is uppercased here, so label strings need no fixed case.
            Text(
                text = label.uppercase(),
                style = newsItemTheme.textStyles.label
            )
        }
        Spacer(modifier = Modifier.size(5.dp))
        // Long titles stop at three lines and end with an ellipsis.
        Text(
            text = title,
            style = newsItemTheme.textStyles.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Composable
private fun BoxScope.NewsItemBackground(
    src: String,
    alt: String
) {
    val newsItemTheme = LocalThemeData.current.homeNewsItems.newsItem
    // Crop scales the image to fill its bounds while keeping its aspect ratio, cutting off
    // whatever overflows.
    AsyncImage(
        model = src,
        contentDescription = alt,
        placeholder = previewPlaceholder(),
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop
    )
    // The gradient runs from fully transparent at its top to 85 percent opacity at the bottom of
    // the card, so the white-on-image text stays readable; with a fraction of 0.5 it covers the
    // lower half.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(newsItemTheme.dimensions.gradientOverlayFraction)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        newsItemTheme.colors.gradientOverlayBase.copy(alpha = 0f),
                        newsItemTheme.colors.gradientOverlayBase.copy(alpha = 0.85f)
                    )
                )
            )
            .align(Alignment.BottomStart)
    )
}
