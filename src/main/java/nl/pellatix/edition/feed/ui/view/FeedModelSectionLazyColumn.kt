/*
 * Renders a sectioned feed as one vertical lazy list with one list item per tile, across every
 * section that has tiles. Each item may draw the section header or a top spacer on its section's
 * first tile. It then draws the tile itself for default sections, or, for other section types, a
 * horizontal row of all the section's tiles placed in the first tile's item. The last item can add
 * a load-more button, but only when the model holds exactly one section. Tile and section indices
 * are zero-based here and become one-based tracking positions.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.single.BalconyTeaser
import nl.pellatix.edition.feed.domain.model.tile.AbstractTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.feed.ui.view.teasers.sectionheader.SectionHeaderComposeView
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * The caller owns listState, so scroll position survives recomposition. forceHideHeaders overrides
 * each section's own hideHeader flag for headers and spacers.
 */
@Composable
fun FeedModelSectionLazyColumn(
    feedSectionModel: FeedSectionModel,
    advertisementConfig: Map<String, String>,
    listState: LazyListState,
    moreButtonState: FeedMoreButtonState,
    forceHideHeaders: Boolean,
    onInteraction: (FeedInteraction) -> Unit,
) {
    // Horizontal centering keeps width-restricted tiles in the middle of wide screens. The 32dp
    // bottom padding leaves room below the last item.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 32.dp),
        modifier = Modifier.fillMaxSize(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // sectionIndex counts every section, skipped empty ones included. A skipped section
        // therefore leaves a gap in the tracking section numbers that follow it.
        feedSectionModel.sections.forEachIndexed { sectionIndex, section ->
            val tiles = section.tiles
            // A null or empty tile list is logged as an error. The return label acts like
            // continue, moving on to the next section.
            if (tiles.isNullOrEmpty()) {
                Tolbaaken.log("Home feed sections response  is empty", TolbaakenLogLevel.Error)
                return@forEachIndexed // skip handling empty sections
            }
            // Headers and load-more buttons are drawn inside a tile's item rather than as items of
            // their own. Item counts therefore equal tile counts.
            itemsIndexed(tiles) { tileIndex, tile ->
                FeedSectionHeader(forceHideHeaders, section, tileIndex, onInteraction, sectionIndex)
                // loading more is supported only for one section as for now
                when(section.sectionType) {
                    // Divider example: in section 0, if the first tile is a TeaserTile holding a
                    // BalconyTeaser, tile 1 gets no divider and tile 2 does. In section 1, tile 1
                    // always gets one.
                    SectionType.DEFAULT -> TileItem(
                        modifier = Modifier.restrictedContentWidth(false),
                        tileIndex = tileIndex,
                        sectionIndex = sectionIndex,
                        sectionName = section.name,
                        sectionType = section.sectionType,
                        tile = tile,
                        advertisementConfig = advertisementConfig,
                        onInteraction = onInteraction,
                        // no divider on the first tile, nor on the tile right after a leading balcony teaser
                        hasDivider = tileIndex != 0 && !(sectionIndex == 0 && tileIndex == 1 && tiles.first().let { it is TeaserTile && it.teaser is BalconyTeaser })
                    )
                    else -> if (tileIndex == 0) {
                        // The row shows all tiles of the section, so it is emitted only in item 0.
                        // The items for later tiles of such sections draw nothing but may still
                        // show the load-more button.
                        LazyRow(
                            modifier = Modifier.restrictedContentWidth(false),
                            contentPadding = PaddingValues(horizontal = 16.dp)
                        ) {
                            // This tileIndex shadows the outer one, so tracking uses each tile's
                            // position inside the row.
                            itemsIndexed(tiles) { tileIndex, tile ->
                                TileItem(
                                    tileIndex = tileIndex,
                                    sectionIndex = sectionIndex,
                                    sectionName = section.name,
                                    sectionType = section.sectionType,
                                    tile = tile,
                                    advertisementConfig = advertisementConfig,
                                    onInteraction = onInteraction,
                                    hasDivider = false
                                )
                            }
                        }
                    }
                }
                // Called for every item, but it only draws on the last tile's item.
                LoadMoreButton(tiles, tileIndex, section, feedSectionModel, moreButtonState, onInteraction)
            }
        }
    }
}

/**
 * Acts only on a section's first tile. With the header hidden, only section 0 gets a spacer sized
 * for the current screen size, so later sections start directly below the previous one.
 */
@Composable
private fun FeedSectionHeader(
    forceHideHeaders: Boolean,
    section: Section,
    tileIndex: Int,
    onInteraction: (FeedInteraction) -> Unit,
    sectionIndex: Int
) {
    val showHeader = !forceHideHeaders && !section.hideHeader
    if (tileIndex == 0) {
        if (showHeader) {
            SectionHeaderComposeView(section, onInteraction, tileIndex, sectionIndex)
        } else {
            if (sectionIndex == 0) {
                Spacer(
                    modifier = Modifier.padding(
                        top = AppTheme.dimensions.topFeedPadding.get(AppTheme.size)
                    )
                )
            }
        }
    }
}

@Composable
private fun LoadMoreButton(
    list: List<AbstractTile>,
    tileIndex: Int,
    section: Section,
    model: FeedSectionModel,
    state: FeedMoreButtonState,
    onInteraction: (FeedInteraction) -> Unit
) {
    // All three conditions must hold. For example, a model with two sections never shows the
    // button, even if a section reports more teasers.
    if (tileIndex == list.size - 1 && section.hasMoreTeasers && model.sections.size == 1) {
        BrandedFeedMoreButton(
            state = state,
            title = section.name,
            onClick = {
                var amountOfTeasersBeforeCallingLoadMore = list.count()
                if (!section.hideHeader) {
                    // A visible header counts as one more list item. For example, 10 tiles under a
                    // shown header report 11.
                    amountOfTeasersBeforeCallingLoadMore++
                }
                val mutableMap: MutableMap<String, String> = mutableMapOf()
                mutableMap["type"] = "button"
                mutableMap["section_name"] = section.name.toString()
                mutableMap["text"] = "meer ${section.name}"
                onInteraction(
                    FeedInteraction.LoadMoreList(
                        section.id,
                        amountOfTeasersBeforeCallingLoadMore,
                        mutableMap
                    )
                )
            }
        )
    }
}

/**
 * Converts zero-based indices into one-based tracking data. For example, tile 0 of section 2 is
 * tracked as position 1 in section 3.
 */
@Composable
private fun TileItem(
    modifier: Modifier = Modifier,
    tileIndex: Int,
    sectionIndex: Int,
    sectionName: String?,
    sectionType: SectionType,
    tile: AbstractTile,
    advertisementConfig: Map<String, String>,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean
) {
    FeedTileItemView(
        modifier = modifier,
        tile = tile,
        advertisementConfig = advertisementConfig,
        trackingData = TeaserPositionInFeedData(tileIndex + 1, sectionIndex + 1, sectionName),
        onInteraction = onInteraction,
        type = sectionType,
        hasDivider = hasDivider,
    )
}
