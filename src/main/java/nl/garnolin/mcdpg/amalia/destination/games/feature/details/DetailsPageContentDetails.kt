/*
 * Renders a game's details screen as one vertical lazy list. The list holds a header with title,
 * introduction and push-subscription control, a sticky variant tab row, and a horizontal pager
 * with one publication list per variant. The tab row and the pager share one pager state, so
 * tapping a tab and swiping pages stay in step. Each variant's first publication is spotlighted
 * and the rest follow as divided list items. The showAsSkeleton flag is passed down so the same
 * layout can draw placeholders.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.details

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.destination.games.common.ListItemDivider
import nl.garnolin.mcdpg.amalia.destination.games.common.skeleton
import nl.garnolin.mcdpg.amalia.destination.games.common.tabs.GamesDestinationTabRow
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameInformation
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameVariant
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication.GamePublicationListItem
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.publication.GamePublicationSpotlight
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.LocalThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.push.PushThemeData

@OptIn(ExperimentalFoundationApi::class)
@Suppress("LongParameterList")
@Composable
internal fun DetailsPageContentDetails(
    info: GameInformation,
    selectedVariantIndex: Int,
    variantItems: List<GameVariant>,
    pushState: DetailsViewState.Details.Ready.PushState,
    onSubscribePush: () -> Unit,
    onUnsubscribePush: () -> Unit,
    onPublicationClick: (publicationId: String) -> Unit,
    modifier: Modifier = Modifier,
    showAsSkeleton: Boolean = false
) {
    val themeData = LocalThemeData.current.material
    // selectedVariantIndex only seeds the first page when the state is first remembered. Later
    // changes to it do not move the pager. The page count is read through a lambda so it follows
    // variantItems.size, and an empty list gives a pager with zero pages.
    val pagerState = rememberPagerState(
        initialPage = selectedVariantIndex,
        pageCount = {
            variantItems.size
        }
    )
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(themeData.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            GameInfo(
                information = info,
                state = pushState,
                onSubscribePush = onSubscribePush,
                onUnsubscribePush = onUnsubscribePush,
                showAsSkeleton = showAsSkeleton
            )
        }
        // The tab row appears only with two or more variants. A single variant still gets its one
        // pager page, just without tabs.
        if (variantItems.size > 1) {
            // As a sticky header the tabs stay pinned to the top while the game info item scrolls
            // away.
            stickyHeader {
                GamesDestinationTabRow(
                    variantPagerState = pagerState,
                    items = variantItems,
                    titleProducer = { it.name },
                    showAsSkeleton = showAsSkeleton
                )
            }
        }
        item {
            // The page index is used directly on variantItems; it stays in range because the page
            // count is that list's size. wrapContentHeight and top alignment let each page take
            // its own content height inside the scrolling list.
            HorizontalPager(
                pagerState,
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.Top
            ) { page ->
                PublicationList(
                    variant = variantItems[page],
                    onPublicationClick = onPublicationClick,
                    showAsSkeleton = showAsSkeleton

                )
            }
        }
        // Trailing gap so the last publication does not sit flush against the bottom edge.
        item {
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}

@Suppress("LongMethod")
@Composable
internal fun GameInfo(
    information: GameInformation,
    state: DetailsViewState.Details.Ready.PushState,
    onSubscribePush: () -> Unit,
    onUnsubscribePush: () -> Unit,
    showAsSkeleton: Boolean = false
) {
    val themeData = LocalThemeData.current
    Spacer(modifier = Modifier.size(20.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Placeholder on the left that balances the push control on the right so the title stays centered
        when (state) {
            // Only these three states get the balancing box. For any other state neither side
            // shows anything, so the title centres on its own.
            DetailsViewState.Details.Ready.PushState.Loading,
            DetailsViewState.Details.Ready.PushState.Subscribed,
            DetailsViewState.Details.Ready.PushState.Unsubscribed -> Box(
                modifier = Modifier.size(48.dp)
            )
            else -> Unit
        }

        Text(
            text = information.title,
            modifier = Modifier
                .padding(horizontal = 5.dp)
                .skeleton(isVisible = showAsSkeleton),
            textAlign = TextAlign.Center,
            style = themeData.section.textStyles.title
        )

        when (state) {
            // The padding and size together give 15 + 18 + 15 = 48dp, which matches the 48dp
            // placeholder on the left, so the title does not shift when loading ends.
            DetailsViewState.Details.Ready.PushState.Loading -> CircularProgressIndicator(
                modifier = Modifier
                    .padding(15.dp)
                    .size(18.dp),
                color = themeData.push.icons.subscribed.color,
                strokeWidth = 2.dp
            )

            // In the subscribed state, a tap triggers unsubscribing while the icon shows the
            // subscribed look.
            DetailsViewState.Details.Ready.PushState.Subscribed -> PushIconButton(
                onClick = onUnsubscribePush,
                icon = themeData.push.icons.subscribed
            )

            // In the unsubscribed state, a tap triggers subscribing.
            DetailsViewState.Details.Ready.PushState.Unsubscribed -> PushIconButton(
                onClick = onSubscribePush,
                icon = themeData.push.icons.unsubscribed
            )

            else -> Unit
        }
    }

    Spacer(modifier = Modifier.size(15.dp))

    Text(
        text = information.introduction,
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .skeleton(isVisible = showAsSkeleton),
        textAlign = TextAlign.Center,
        style = themeData.section.textStyles.subtitle
    )
    Spacer(modifier = Modifier.size(10.dp))
}

@Composable
internal fun PublicationList(
    variant: GameVariant,
    onPublicationClick: (publicationId: String) -> Unit,
    showAsSkeleton: Boolean = false
) {
    // Copying into a mutable list lets the first entry be removed without touching the variant's
    // own publications.
    val publicationItems = variant.publications
        .toMutableList()
    // Null when the variant has no publications. For example, three publications give one featured
    // item and two secondary ones.
    val featuredPublicationItem = publicationItems.removeFirstOrNull()
    val secondaryPublicationItems = publicationItems.toList()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.size(30.dp))
        if (featuredPublicationItem != null) {
            // The spotlight title is only shown when other publications follow below it.
            GamePublicationSpotlight(
                publication = featuredPublicationItem,
                isTitleVisible = secondaryPublicationItems.isNotEmpty(),
                onPlayClick = {

                    onPublicationClick(featuredPublicationItem.publicationId)
                },
                showAsSkeleton = showAsSkeleton
            )
            Spacer(modifier = Modifier.size(25.dp))
        }
        if (secondaryPublicationItems.isNotEmpty()) {
            ListItemDivider()
            Spacer(modifier = Modifier.size(20.dp))
            for (item in secondaryPublicationItems) {
                GamePublicationListItem(
                    item = item,
                    onClick = {
                        onPublicationClick(item.publicationId)
                    },
                    showAsSkeleton = showAsSkeleton
                )
                // A divider goes between items but not after the last. The divider placed before
                // the loop covers the top edge.
                if (item != secondaryPublicationItems.lastOrNull()) {
                    ListItemDivider()
                }
            }
        } else {
            // Without secondary items, a fixed 300dp spacer fills the space the list would have
            // taken.
            Spacer(modifier = Modifier.size(300.dp))
        }
    }
}

@Composable
private fun PushIconButton(onClick: () -> Unit, icon: PushThemeData.Icon) {
    // The test tag lets UI tests find the push button whichever icon it shows.
    IconButton(
        onClick = onClick,
        modifier = Modifier.testTag("PushIconButton")
    ) {
        // The icon has no content description of its own. Its size and tint come from the theme
        // icon passed in.
        Icon(
            imageVector = ImageVector.vectorResource(icon.icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = icon.color
        )
    }
}
