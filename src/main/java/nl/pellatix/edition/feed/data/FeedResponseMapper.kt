/*
 * Converts the feed network response into domain models. A FeedSectionResponse becomes a
 * FeedSectionModel, and each section's tiles, teaser groups, teasers and teaser elements are
 * mapped by a matching toModel extension function. Control runs top-down: sections map their
 * tiles, and tiles, groups, teasers and elements dispatch on the concrete DTO subtype through
 * exhaustive when expressions. Those mappers in turn map nested images, text elements, tracking
 * data and the destination. The functions keep no state and can be called in any order. Most
 * optional DTO fields stay null rather than being given defaults.
 */
package nl.pellatix.edition.feed.data

import nl.pellatix.edition.feed.data.remote.FeedSectionResponse
import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.domain.model.Section
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.ad.Ad
import nl.pellatix.edition.feed.domain.model.teaser.element.AbstractTeaserElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImage
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.extra.ColorRgba
import nl.pellatix.edition.feed.domain.model.teaser.extra.ImageTeaserText
import nl.pellatix.edition.feed.domain.model.teaser.extra.TeaserTextPosition
import nl.pellatix.edition.feed.domain.model.teaser.group.AbstractTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.DuoTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserGroup
import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserStyle
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BalconyTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.ImageTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.PodcastTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.QuoteTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.TeaserTracking
import nl.pellatix.edition.feed.domain.model.tile.AbstractTile
import nl.pellatix.edition.feed.domain.model.tile.AdvertisementTile
import nl.pellatix.edition.feed.domain.model.tile.PushBoxTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserGroupTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.game.data.toModel
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.edition.list.teaser.data.mapper.toModel
import nl.pellatix.edition.teasers.sections.SectionDto
import nl.pellatix.edition.teasers.teasers.BalconyTeaserDto
import nl.pellatix.edition.teasers.teasers.BasicTeaserDto
import nl.pellatix.edition.teasers.teasers.ColumnTeaserDto
import nl.pellatix.edition.teasers.teasers.DuoTeaserGroupDto
import nl.pellatix.edition.teasers.teasers.ImageTeaserDto
import nl.pellatix.edition.teasers.teasers.ListTeaserDto
import nl.pellatix.edition.teasers.teasers.ListTeaserGroupDto
import nl.pellatix.edition.teasers.teasers.PodcastTeaserDto
import nl.pellatix.edition.teasers.teasers.QuoteTeaserDto
import nl.pellatix.edition.teasers.teasers.TeaserDto
import nl.pellatix.edition.teasers.teasers.TeaserGroupDto
import nl.pellatix.edition.teasers.teasers.TeaserImageDto
import nl.pellatix.edition.teasers.teasers.TeaserTextPositionDto
import nl.pellatix.edition.teasers.teasers.elements.ColorRgbaResponse
import nl.pellatix.edition.teasers.teasers.elements.ImageTeaserTextResponse
import nl.pellatix.edition.teasers.teasers.elements.TeaserElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserImageElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserIntroElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserLabelElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTitleElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto
import nl.pellatix.edition.teasers.tiles.AdDto
import nl.pellatix.edition.teasers.tiles.AdvertisementTileDto
import nl.pellatix.edition.teasers.tiles.PushBoxCategoryDto
import nl.pellatix.edition.teasers.tiles.PushBoxTileDto
import nl.pellatix.edition.teasers.tiles.TeaserGroupTileDto
import nl.pellatix.edition.teasers.tiles.TeaserTileDto
import nl.pellatix.edition.teasers.tiles.TileDto
import nl.pellatix.pushbox.model.PushBoxCategoryItemUiModel
import nl.pellatix.pushbox.model.PushBoxUiModel

fun ListTeaserDto.toModel(): FeedListModel {
    // Delegates to the list teaser mapper
    return FeedListModel(this.toModel())
}

/**
 * Sections keep their response order, and an empty list gives a model with no sections. The
 * advertisement configuration is passed on as the raw JSON value without being parsed here.
 */
fun FeedSectionResponse.toModel(): FeedSectionModel {
    return FeedSectionModel(
        sections = sections.map { it.toModel() },
        advertisementConfigJson = advertisementConfigJson
    )
}

/**
 * A null tiles or subSections list stays null rather than becoming empty, so consumers can tell an
 * absent list from an empty one. Sub-sections go back through this same function, so nesting of
 * any depth is mapped the same way.
 */
private fun SectionDto.toModel(): Section {
    return Section(
        id = id,
        name = name,
        subtitle = subtitle,
        fontStyle = fontStyle,
        seoKey = seoKey,
        tiles = tiles?.map { it.toModel() },
        subSections = subSections?.map { it.toModel() },
        hasMoreTeasers = hasMoreTeasers,
        lastTeaserNumber = lastTeaserNumber,
        sectionType = sectionType.toModel(),
        hideHeader = hideHeader
    )
}

/**
 * The when has no else branch, so it is exhaustive over the DTO enum. Adding a constant there
 * stops compilation until a matching branch is added here.
 */
private fun nl.pellatix.edition.teasers.sections.SectionType.toModel(): SectionType {
    return when (this) {
        nl.pellatix.edition.teasers.sections.SectionType.DEFAULT -> SectionType.DEFAULT
        nl.pellatix.edition.teasers.sections.SectionType.SWIM_LANE_SQUARE -> SectionType.SWIM_LANE_SQUARE
        nl.pellatix.edition.teasers.sections.SectionType.SWIM_LANE_RECTANGLE -> SectionType.SWIM_LANE_RECTANGLE
    }
}

/**
 * Inside each branch, this is smart-cast to the matched subtype, so toModel resolves to that
 * subtype's own mapper and does not call this function again. Because there is no else branch, the
 * compiler requires every subtype of the sealed tile hierarchy to be listed.
 */
private fun TileDto.toModel(): AbstractTile = when (this) {
    is AdvertisementTileDto -> toModel()
    is PushBoxTileDto -> toModel()
    is TeaserGroupTileDto -> toModel()
    is TeaserTileDto -> toModel()
}

private fun AdvertisementTileDto.toModel(): AdvertisementTile {
    return AdvertisementTile(ad = ad.toModel())
}

private fun AdDto.toModel(): Ad {
    return Ad(
        id = id,
        pageType = pageType,
        slotName = slotName
    )
}

/**
 * The push box goes straight into a UI model. Its categories are mapped one by one in their
 * original order, and each keeps only its id and title.
 */
private fun PushBoxTileDto.toModel(): PushBoxTile {
    return PushBoxTile(
        PushBoxUiModel(
            title = pushCategoryBox.title,
            description = pushCategoryBox.description,
            pushCategories = pushCategoryBox.pushCategories.map { it.toModel() }
        )
    )
}

private fun PushBoxCategoryDto.toModel(): PushBoxCategoryItemUiModel {
    return PushBoxCategoryItemUiModel(
        id = id,
        title = title
    )
}

private fun TeaserGroupTileDto.toModel(): TeaserGroupTile {
    return TeaserGroupTile(group = group.toModel())
}

/**
 * Works like the tile dispatcher: smart casts send each group subtype to its own mapper, and a new
 * group subtype must be added here before the code compiles.
 */
private fun TeaserGroupDto.toModel(): AbstractTeaserGroup = when (this) {
    is DuoTeaserGroupDto -> toModel()
    is ListTeaserGroupDto -> toModel()
}

/**
 * Either side may be missing. A group whose two teasers are both null is still produced, with both
 * slots empty.
 */
private fun DuoTeaserGroupDto.toModel(): DuoTeaserGroup {
    return DuoTeaserGroup(
        leftTeaser = this.leftTeaser?.toModel(),
        rightTeaser = this.rightTeaser?.toModel()
    )
}

/**
 * The style string goes through the String? mapper below, so an unknown or missing style never
 * fails. A null teasers list stays null.
 */
fun ListTeaserGroupDto.toModel(): ListTeaserGroup {
    return ListTeaserGroup(
        title = title,
        listKey = listKey,
        listStyle = listStyle.toModel(),
        listType = listType,
        teasers = teasers?.map { it.toModel() }
    )
}

/**
 * Matching is exact and case-sensitive. For example, "NUMBERED" gives Numbered, while "numbered",
 * null or any other string falls through to Thumbnail, the same result as "THUMBNAIL" itself.
 */
fun String?.toModel(): ListTeaserStyle {
    return when (this) {
        "TIMELINE" -> ListTeaserStyle.Timeline
        "NUMBERED" -> ListTeaserStyle.Numbered
        "THUMBNAIL" -> ListTeaserStyle.Thumbnail
        else -> ListTeaserStyle.Thumbnail
    }
}

fun TeaserTileDto.toModel(): TeaserTile {
    return TeaserTile(teaser = teaser.toModel())
}

/**
 * Each teaser subtype is routed to its own mapper. Every one of those mappers then fills the
 * shared destination and content type in the same way.
 */
private fun TeaserDto.toModel(): AbstractTeaser = when (this) {
    is BalconyTeaserDto -> toModel()
    is BasicTeaserDto -> toModel()
    is ColumnTeaserDto -> toModel()
    is ImageTeaserDto -> toModel()
    is PodcastTeaserDto -> toModel()
    is QuoteTeaserDto -> toModel()
}

fun BalconyTeaserDto.toModel(): BalconyTeaser {
    // excludeFromReadState is copied unchanged, so true here means the teaser is left out of
    // read tracking. The same holds in every teaser mapper below.
    return BalconyTeaser(
        title = title,
        label = label,
        subLabel = subLabel,
        image = image?.toModel(),
        excludeFromReadState = excludeFromReadState,
        trackingData = trackingData?.toModel(),
        null,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        ),
        contentType = contentType
    )
}

/**
 * Every element in content is mapped through the element dispatcher and keeps its position. A null
 * content list stays null.
 */
fun BasicTeaserDto.toModel(): BasicTeaser {
    return BasicTeaser(
        backgroundColor = backgroundColor,
        heavyRuler = heavyRuler,
        textPosition = textPosition?.toModel(),
        textAlignment = textAlignment,
        imagePosition = imagePosition,
        paidContent = paidContent,
        content = content?.map { it.toModel() },
        publishedAt = publishedAt,
        excludeFromReadState = excludeFromReadState,
        trackingData = trackingData?.toModel(),
        contentType = contentType,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        )
    )
}

fun ColumnTeaserDto.toModel(): ColumnTeaser {
    return ColumnTeaser(
        backgroundColor = backgroundColor,
        heavyRuler = heavyRuler,
        textPosition = textPosition?.toModel(),
        textAlignment = textAlignment,
        imagePosition = imagePosition,
        paidContent = paidContent,
        content = content?.map { it.toModel() },
        publishedAt = publishedAt,
        excludeFromReadState = excludeFromReadState,
        trackingData = trackingData?.toModel(),
        contentType = contentType,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        )
    )
}

/**
 * The image URLs are passed on unchanged. The overlay text is mapped as a whole by
 * ImageTeaserTextResponse.toModel and stays null when absent.
 */
fun ImageTeaserDto.toModel(): ImageTeaser {
    return ImageTeaser(
        imageUrls = imageUrls,
        text = text?.toModel(),
        paidContent = paidContent,
        publishedAt = publishedAt,
        excludeFromReadState = excludeFromReadState,
        trackingData = trackingData?.toModel(),
        contentType = contentType,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        )
    )
}

/**
 * The title, labels and intro elements map from the DTO fields of the same names.
 */
fun PodcastTeaserDto.toModel(): PodcastTeaser {
    return PodcastTeaser(
        podcastId = podcastId,
        podcastLength = this.podcastLength,
        backgroundColor = this.backgroundColor,
        imageUrls = this.imageUrls,
        title = this.title?.toModel(),
        labels = this.labels?.toModel(),
        intro = this.intro?.toModel(),
        paidContent = this.paidContent,
        publishedAt = this.publishedAt,
        excludeFromReadState = this.excludeFromReadState,
        trackingData = this.trackingData?.toModel(),
        contentType = this.contentType,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        )
    )
}

/**
 * Derived from the single linksToVideo flag on the base DTO type, so it works for every teaser
 * subtype. For example, linksToVideo = true gives Video and false gives Default; no other content
 * type comes out of this property.
 */
val TeaserDto.contentType: AbstractTeaser.ContentType
    get() = if (linksToVideo) {
        AbstractTeaser.ContentType.Video
    } else {
        AbstractTeaser.ContentType.Default
    }

/**
 * Only the fromOtherMediaBrandId field is carried over into the tracking model.
 */
fun TeaserTrackingDto.toModel() = TeaserTracking(
    fromOtherMediaBrandId = fromOtherMediaBrandId
)

/**
 * The title, labels and intro go through their own mappers and stay null when absent. Text
 * position is mapped the same way as for basic and column teasers.
 */
fun QuoteTeaserDto.toModel(): QuoteTeaser {
    return QuoteTeaser(
        backgroundColor = backgroundColor,
        heavyRuler = heavyRuler,
        textPosition = textPosition?.toModel(),
        textAlignment = textAlignment,
        paidContent = paidContent,
        title = this.title?.toModel(),
        labels = this.labels?.toModel(),
        intro = this.intro?.toModel(),
        publishedAt = this.publishedAt,
        excludeFromReadState = this.excludeFromReadState,
        trackingData = this.trackingData?.toModel(),
        contentType = this.contentType,
        teaserDestination = getDestination(
            externalUrl = externalUrl,
            shortId = shortId,
            gameId = gameId?.toModel()
        ),
    )
}

/**
 * The source, width and height are copied as they are, with no scaling or unit conversion.
 */
fun TeaserImageDto.toModel(): TeaserImage {
    return TeaserImage(
        imageSource = imageSource,
        width = width,
        height = height
    )
}

/**
 * This mapper and the title and label mappers below copy every field one to one. The element
 * dispatcher reaches them through its smart-cast branches.
 */
private fun TeaserIntroElementDto.toModel(): TeaserIntroElement {
    return TeaserIntroElement(
        value = value,
        textColor = textColor,
        width = width
    )
}

private fun TeaserTitleElementDto.toModel(): TeaserTitleElement {
    return TeaserTitleElement(
        value = value,
        textColor = textColor,
        typographySet = typographySet,
        width = width
    )
}

private fun TeaserLabelElementDto.toModel(): TeaserLabelElement {
    return TeaserLabelElement(
        label = label,
        labelColor = labelColor,
        subLabel = subLabel,
        subLabelColor = subLabelColor,
        typographySet = typographySet,
        subLabelOnNewLine = subLabelOnNewLine,
        labelIconUrl = labelIconUrl,
        width = width
    )
}

fun TeaserTextPositionDto.toModel(): TeaserTextPosition {
    return TeaserTextPosition(
        horizontal = horizontal,
        vertical = vertical
    )
}

/**
 * Each nested part is optional and stays null when the response leaves it out. Only the text
 * alignment is copied directly.
 */
fun ImageTeaserTextResponse.toModel(): ImageTeaserText {
    return ImageTeaserText(
        position = position?.toModel(),
        gradientColorRgba = gradientColorRgba?.toModel(),
        labels = labels?.toModel(),
        title = title?.toModel(),
        intro = intro?.toModel(),
        alignment = alignment
    )
}

/**
 * The four channels are copied as they are; no value range is checked or converted here.
 */
private fun ColorRgbaResponse.toModel(): ColorRgba {
    return ColorRgba(
        red = red,
        green = green,
        blue = blue,
        alpha = alpha
    )
}

/**
 * Used both for the content list of basic and column teasers and as the entry point for single
 * elements. Smart casts pick the subtype mapper, and the missing else branch forces a new element
 * subtype to be handled here.
 */
fun TeaserElementDto.toModel(): AbstractTeaserElement = when (this) {
    is TeaserImageElementDto -> toModel()
    is TeaserIntroElementDto -> toModel()
    is TeaserLabelElementDto -> toModel()
    is TeaserTitleElementDto -> toModel()
}

/**
 * The nested image is optional and, when present, is mapped by TeaserImageDto.toModel. The URLs,
 * width and alignment are copied unchanged.
 */
private fun TeaserImageElementDto.toModel(): TeaserImageElement {
    return TeaserImageElement(
        image = image?.toModel(),
        imageUrls = imageUrls,
        width = width,
        alignment = alignment
    )
}

/**
 * Only null counts as absent. The branches are checked in a fixed order of priority, so a present
 * game id wins over everything else. For example, a gameId with a shortId and an externalUrl gives
 * Game; shortId "abc" with a URL gives Article("abc"); a URL alone gives Dossier or Url; and all
 * three null give Unknown.
 */
fun getDestination(
    externalUrl: String?,
    shortId: String?,
    gameId: GameId?
): TeaserDestination {
    return when {
        gameId != null -> {
            TeaserDestination.Game(gameId)
        }
        shortId != null -> {
            TeaserDestination.Article(shortId)
        }
        externalUrl != null -> {
            when {
                // The suffix check is exact and case-sensitive, and the whole URL is kept as the
                // dossier value. For example, a URL ending in "-storystream" becomes Dossier,
                // while the same URL followed by a query string becomes Url.
                externalUrl.endsWith("-storystream") -> TeaserDestination.Dossier(externalUrl)
                else -> TeaserDestination.Url(externalUrl)
            }
        }
        else -> TeaserDestination.Unknown
    }
}
