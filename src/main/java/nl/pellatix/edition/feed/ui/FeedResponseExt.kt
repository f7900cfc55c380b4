/*
 * Merges the next page of a feed into the model already loaded and returns a new model, leaving
 * the receiver unchanged. List feeds extend one teaser list, while section feeds extend only the
 * matching section.
 */
package nl.pellatix.edition.feed.ui

import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.FeedModel
import nl.pellatix.edition.feed.domain.model.FeedSectionModel

/**
 * Both models must be the same kind; a list model paired with a section model gives null.
 */
fun FeedModel.appendResponse(response: FeedModel): FeedModel? {
    return when {
        this is FeedListModel && response is FeedListModel ->
            this.appendListResponse(response)

        this is FeedSectionModel && response is FeedSectionModel ->
            this.appendSectionResponse(response)

        else -> null
    }
}

fun FeedListModel.appendListResponse(newListResponse: FeedListModel): FeedListModel {
    val newList = listTeaser.listTeasers.toMutableList()
    newList.addAll(newListResponse.listTeaser.listTeasers)
    // Paging fields come from the newer page, so 10 loaded teasers plus 5 new ones give 15, with
    // hasMoreTeasers taken from the new page.
    val newTeaser = listTeaser.copy(
        listTeasers = newList,
        hasMoreTeasers = newListResponse.listTeaser.hasMoreTeasers,
        lastTeaserNumber = newListResponse.listTeaser.lastTeaserNumber
    )
    return copy(listTeaser = newTeaser)
}

fun FeedSectionModel.appendSectionResponse(
    newSectionResponse: FeedSectionModel
): FeedSectionModel {
    // Only the response's first section is used, and it must match an existing section id.
    val index = sections.indexOfFirst {
        it.id == newSectionResponse.sections.first().id
    }
    val currentTiles = sections[index].tiles?.toMutableList()
    val newTiles = newSectionResponse.sections.first().tiles

    // If either tile list is null, nothing is appended and the current tiles are kept.
    if (newTiles != null && currentTiles != null)
        currentTiles.addAll(newTiles)

    val newSection = sections[index].copy(
        tiles = currentTiles,
        hasMoreTeasers = newSectionResponse.sections.first().hasMoreTeasers,
        lastTeaserNumber = newSectionResponse.sections.first().lastTeaserNumber
    )

    val sectionList = sections.toMutableList()
    sectionList[index] = newSection

    return copy(
        sections = sectionList,
        advertisementConfigJson = advertisementConfigJson
    )
}
