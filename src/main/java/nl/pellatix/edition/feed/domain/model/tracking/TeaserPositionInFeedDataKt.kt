/*
 * Builds the string maps sent as tracking parameters for feed teasers, list items, section headers
 * and list headers. toTrackingInfo reads a teaser's destination directly, while the three
 * position-data extensions funnel into createTrackingInfoTeaser, which infers the teaser type from
 * whichever of an id or URL is set. Both paths always include the list key.
 */
package nl.pellatix.edition.feed.domain.model.tracking

import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem

private const val TEASER_TYPE = "teaser_type"
private const val CONTENT_ID = "content_id"
private const val LIST = "list"
private const val SOURCE_BRAND = "source_brand"
private const val TEASER_POSITION = "teaser_position"
private const val SECTION_POSITION = "section_position"
private const val SECTION_NAME = "section_name"

private const val ARTICLE_TYPE = "article"
private const val DOSSIER_TYPE = "dossier"
private const val GAME_TYPE = "game"
private const val URL_TYPE = "url"

// External URLs with this suffix point to a dossier
private const val DOSSIER_URL_SUFFIX = "-storystream"

/**
 * Position keys appear only when position data is given, and the source brand only when the
 * teaser's tracking data names another media brand.
 */
public fun AbstractTeaser.toTrackingInfo(teaserPositionInFeedData: TeaserPositionInFeedData?): Map<String, String> {
    return buildMap {
        put(LIST, "none")
        teaserPositionInFeedData?.let {
            put(TEASER_POSITION, it.teaserPosition.toString())
            put(SECTION_POSITION, it.sectionPosition.toString())
            // A null section name becomes the text "null" here, so this key is always present
            // whenever position data exists.
            put(SECTION_NAME, it.sectionName.toString())
        }
        trackingData?.fromOtherMediaBrandId?.let {
            put(SOURCE_BRAND, it)
        }
        // Each destination kind sets content_id and teaser_type together; an Unknown destination
        // adds neither.
        when (val teaserDestination = teaserDestination) {
            is TeaserDestination.Article -> {
                put(CONTENT_ID, teaserDestination.shortId)
                put(TEASER_TYPE, ARTICLE_TYPE)
            }

            is TeaserDestination.Dossier -> {
                put(CONTENT_ID, teaserDestination.externalUrl)
                put(TEASER_TYPE, DOSSIER_TYPE)
            }

            is TeaserDestination.Game -> {
                put(CONTENT_ID, teaserDestination.gameId.toString())
                put(TEASER_TYPE, GAME_TYPE)
            }

            is TeaserDestination.Unknown -> {
                // Unknown destinations have no content ID nor a teaser type for tracking purposes.
            }

            is TeaserDestination.Url -> {
                put(CONTENT_ID, teaserDestination.externalUrl)
                put(TEASER_TYPE, URL_TYPE)
            }
        }
    }
}

/**
 * List items never carry a source brand; when both a short id and a URL are set, the short id wins
 * and the item counts as an article.
 */
public fun TeaserPositionInFeedData.toListTeaserItemTrackingInfo(
    item: ListTeaserItem,
    listTitle: String?,
): Map<String, String> = createTrackingInfoTeaser(
    teaserPosition = teaserPosition,
    sectionPosition = sectionPosition,
    shortId = item.shortId,
    fromOtherMediaBrandId = null,
    externalUrl = item.externalUrl,
    sectionName = sectionName,
    listTitle = listTitle,
)

/**
 * The section id is reported as content_id, so a non-null id is tagged with the article type.
 */
public fun TeaserPositionInFeedData.toSectionHeaderTackingInfo(
    item: Section,
): Map<String, String> = createTrackingInfoTeaser(
    teaserPosition = teaserPosition,
    sectionPosition = sectionPosition,
    shortId = item.id,
    fromOtherMediaBrandId = null,
    externalUrl = null,
    sectionName = sectionName,
    listTitle = null,
)

public fun TeaserPositionInFeedData.toListTeaserHeaderTrackingInfo(
    item: ListTeaserGroup,
    listTitle: String?,
): Map<String, String> = createTrackingInfoTeaser(
    teaserPosition = teaserPosition,
    sectionPosition = sectionPosition,
    shortId = item.listKey,
    fromOtherMediaBrandId = null,
    externalUrl = null,
    sectionName = sectionName,
    listTitle = listTitle,
)

public fun createTrackingInfoTeaser(
    teaserPosition: Int,
    sectionPosition: Int?,
    shortId: String?,
    fromOtherMediaBrandId: String?,
    externalUrl: String?,
    sectionName: String?,
    listTitle: String?,
): Map<String, String> = buildMap {
    put(TEASER_POSITION, teaserPosition.toString())
    // A null listTitle yields "none", matching the value toTrackingInfo always writes for single
    // teasers.
    put(LIST, listTitle ?: "none")
    sectionPosition?.let { put(SECTION_POSITION, it.toString()) }
    sectionName?.let { put(SECTION_NAME, it) }
    fromOtherMediaBrandId?.let {
        put(SOURCE_BRAND, it)
    }
    when {
        shortId != null -> {
            put(CONTENT_ID, shortId)
            put(TEASER_TYPE, ARTICLE_TYPE)
        }

        externalUrl != null -> {
            val teaserType =
                if (externalUrl.endsWith(DOSSIER_URL_SUFFIX)) {
                    DOSSIER_TYPE
                } else {
                    URL_TYPE
                }
            put(TEASER_TYPE, teaserType)
        }
    }
}
