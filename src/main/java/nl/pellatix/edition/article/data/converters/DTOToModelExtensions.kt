/*
 * Converts the remote article DTO tree into domain models through toModel extension functions,
 * most of them private, that call each other from the top down. ArticleDto.toModel is the main
 * entry point. It maps the body blocks, header, publication, sharing details and taxonomy, and
 * also passes the publication and information DTOs into the header conversion. Sealed DTO
 * hierarchies are mapped by exhaustive when expressions. Enum-like DTOs are looked up again
 * through their fromValue and fall back to an UNKNOWN or default entry. Live blog moments get a
 * hasNext flag computed from their position in the list, and none of the functions keep state
 * between calls.
 */
package nl.pellatix.edition.article.data.converters

import nl.pellatix.edition.article.data.datasource.remote.dto.ActionDto
import nl.pellatix.edition.article.data.datasource.remote.dto.AdDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ArticleDto
import nl.pellatix.edition.article.data.datasource.remote.dto.AuthorDto
import nl.pellatix.edition.article.data.datasource.remote.dto.AuthorsDto
import nl.pellatix.edition.article.data.datasource.remote.dto.BlockDto
import nl.pellatix.edition.article.data.datasource.remote.dto.EditorialTipDto
import nl.pellatix.edition.article.data.datasource.remote.dto.EmbedDto
import nl.pellatix.edition.article.data.datasource.remote.dto.GroupChildBlockDto
import nl.pellatix.edition.article.data.datasource.remote.dto.HeaderDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageDimensionsDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageMobileConfigDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageOverlayStyleDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageOverlayStyleTextColorDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageOverlayTextPositionDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageOverlayTextPositionHorizontalDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ImageOverlayTextPositionVerticalDto
import nl.pellatix.edition.article.data.datasource.remote.dto.InformationDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ListBlockListTypeDto
import nl.pellatix.edition.article.data.datasource.remote.dto.LiveBlogMomentDto
import nl.pellatix.edition.article.data.datasource.remote.dto.LiveBlogMomentsDto
import nl.pellatix.edition.article.data.datasource.remote.dto.LiveBlogNewMomentsCountDTO
import nl.pellatix.edition.article.data.datasource.remote.dto.ParagraphBlockInnerBlockTypeDto
import nl.pellatix.edition.article.data.datasource.remote.dto.ParagraphBlockInnerDto
import nl.pellatix.edition.article.data.datasource.remote.dto.PublicationDto
import nl.pellatix.edition.article.data.datasource.remote.dto.SectionDto
import nl.pellatix.edition.article.data.datasource.remote.dto.SharingDetailsDto
import nl.pellatix.edition.article.data.datasource.remote.dto.SourceBrandDto
import nl.pellatix.edition.article.data.datasource.remote.dto.TaxonomyDto
import nl.pellatix.edition.article.domain.model.Action
import nl.pellatix.edition.article.domain.model.Ad
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.model.ArticleStyle
import nl.pellatix.edition.article.domain.model.Author
import nl.pellatix.edition.article.domain.model.Authors
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.Embed
import nl.pellatix.edition.article.domain.model.GroupChildBlock
import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.domain.model.Image
import nl.pellatix.edition.article.domain.model.ImageDimensions
import nl.pellatix.edition.article.domain.model.ImageMobileConfig
import nl.pellatix.edition.article.domain.model.ImageOverlayStyle
import nl.pellatix.edition.article.domain.model.ImageOverlayStyleTextColor
import nl.pellatix.edition.article.domain.model.ImageOverlayTextPosition
import nl.pellatix.edition.article.domain.model.ImageOverlayTextPositionHorizontal
import nl.pellatix.edition.article.domain.model.ImageOverlayTextPositionVertical
import nl.pellatix.edition.article.domain.model.Information
import nl.pellatix.edition.article.domain.model.ListBlockListType
import nl.pellatix.edition.article.domain.model.LiveBlogMoment
import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.domain.model.ParagraphBlockInner
import nl.pellatix.edition.article.domain.model.ParagraphBlockInnerBlockType
import nl.pellatix.edition.article.domain.model.Publication
import nl.pellatix.edition.article.domain.model.Section
import nl.pellatix.edition.article.domain.model.SharingDetails
import nl.pellatix.edition.article.domain.model.SourceBrand
import nl.pellatix.edition.article.domain.model.Taxonomy
import nl.pellatix.edition.list.teaser.domain.ListTeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem

/**
 * Field-for-field copy, used by advertisement blocks in the article body.
 */
fun AdDto.toModel(): Ad =
    Ad(
        id = id,
        pageType = pageType,
        slotName = slotName
    )

/**
 * The information DTO is converted twice, once for the article and once inside the header, so both
 * hold equal but separate models. The header also reads its premium flag, authors, date and source
 * brand from the publication DTO rather than from HeaderDto. Taxonomy uses the nullable-receiver
 * overload, so a missing taxonomy yields null instead of failing.
 */
fun ArticleDto.toModel(): Article =
    Article(
        advertisementConfigJson = advertisementConfigJson,
        body = body.map { blockDto -> blockDto.toModel() },
        hasLiveBlog = hasLiveBlog,
        header = header.toModel(publication, information),
        information = information?.toModel(),
        publication = publication.toModel(),
        sharingDetails = sharingDetails?.toModel(),
        style = ArticleStyle.fromValue(styleVariant),
        taxonomy = taxonomy.toModel(),
        url = url
    )

/**
 * Only amount comes from the DTO; the live blog id and the timestamp are supplied by the caller,
 * so the result describes whichever blog and time the caller passes.
 */
fun LiveBlogNewMomentsCountDTO.toModel(
    liveBlogId: String,
    dateTime: String,
) = LiveBlogNewMomentsCount(
    amount = amount,
    dateTime = dateTime,
    liveBlogId = liveBlogId
)

/**
 * Plain copy of title and urlPath, shared by the Authors conversion and the header's author list.
 */
private fun AuthorDto.toModel() = Author(
    title = title,
    urlPath = urlPath
)

/**
 * A null parsedAuthors stays null rather than becoming an empty list, so consumers must tell a
 * missing list apart from an empty one.
 */
private fun AuthorsDto.toModel() = Authors(
    displayLine = displayLine,
    publishedAuthors = parsedAuthors?.map { author ->
        author.toModel()
    }
)

/**
 * Editorial tips become list teaser items. publishedAt is always null, and images keep only their id and
 * slug.
 */
private fun EditorialTipDto.toModel() =
    ListTeaserItem(
        shortId = shortId,
        externalUrl = url,
        title = title,
        label = label,
        subLabel = subLabel,
        paidContent = isPremium,
        image = image?.toListTeaserImage(),
        publishedAt = null,
    )

/**
 * Maps each BlockDto subtype to its Block counterpart. The when has no else, so a new BlockDto
 * subtype needs a branch here before the code compiles. Unknown blocks become Block.Unknown
 * instead of being dropped, so the body keeps its original length. The image grid wraps each image
 * in an ImageBlock that reuses the grid's own blockId, so all grid children share one id. The live
 * blog and podcast branches delegate to the dedicated overloads below.
 */
private fun BlockDto.toModel(): Block =
    when (this) {
        is BlockDto.ParagraphBlockDto -> Block.ParagraphBlock(
            blockId = blockId,
            content = content
        )

        is BlockDto.AnswerBlockDto -> Block.AnswerBlock(
            blockId = blockId,
            content = content
        )

        is BlockDto.ChapterHeaderBlockDto -> Block.ChapterHeaderBlock(
            blockId = blockId,
            content = content
        )

        is BlockDto.EmbedBlockDto -> Block.EmbedBlock(
            blockId = blockId,
            content = content,
            embed = embed.toModel(),
            isSocialConsentNeeded = isSocialConsentNeeded
        )

        is BlockDto.QuoteBlockDto -> Block.QuoteBlock(
            blockId = blockId,
            content = content,
            author = author,
            organisation = organisation
        )

        is BlockDto.QuestionBlockDto -> Block.QuestionBlock(
            blockId = blockId,
            content = content
        )

        is BlockDto.SubHeaderBlockDto -> Block.SubHeaderBlock(
            blockId = blockId,
            content = content
        )

        is BlockDto.ImageBlockDto -> Block.ImageBlock(
            blockId = blockId,
            image = image.toModel()
        )

        is BlockDto.VideoBlockDto -> Block.VideoBlock(
            blockId = blockId,
            configId = configId,
            videoId = videoId
        )

        is BlockDto.ReviewBlockDto -> Block.ReviewBlock(
            blockId = blockId,
            description = description,
            rating = rating,
            title = title
        )

        is BlockDto.ImageGridBlockDto -> Block.ImageGridBlock(
            blockId = blockId,
            content = content.map { image ->
                Block.ImageBlock(blockId, image.image.toModel())
            }
        )

        is BlockDto.GroupBlockDto -> Block.GroupBlock(
            blockId = blockId,
            content = content.map { block ->
                block.toModel()
            }
        )

        is BlockDto.ReadMoreBlockDto -> Block.ReadMore(
            blockId = blockId,
            editorialTips = editorialTips.map { editorialTip ->
                editorialTip.toModel()
            }
        )

        is BlockDto.ListBlockDto -> Block.ListBlock(
            blockId = blockId,
            content = content.map { inner ->
                inner.toModel()
            },
            listType = listType.toModel()
        )

        is BlockDto.AdvertisementBlockDto -> Block.AdBlock(
            blockId = blockId,
            ad = ad.toModel()
        )

        is BlockDto.LiveBlogBlockDto -> toModel()

        is BlockDto.PodcastBlockDto -> toModel()

        is BlockDto.UnknownDto -> Block.Unknown
    }

/**
 * Inside BlockDto.toModel, the live blog branch's bare toModel() resolves to this more specific
 * receiver after the smart cast. Without this overload, that call would recurse into
 * BlockDto.toModel forever. hasMoreMoments is both stored on the block and passed to each moment
 * to compute hasNext.
 */
fun BlockDto.LiveBlogBlockDto.toModel() = Block.LiveBlogBlock(
    blockId = blockId,
    liveBlogId = liveBlogId,
    hasMoreMoments = hasMoreMoments,
    moments = moments.toModel(hasMoreMoments)
)

/**
 * Builds the same LiveBlogBlock shape as the overload above, but from a moments DTO; blockId is
 * taken from the argument rather than from the receiver.
 */
fun LiveBlogMomentsDto.toModel(blockId: String) = Block.LiveBlogBlock(
    blockId = blockId,
    liveBlogId = liveBlogId,
    hasMoreMoments = hasMoreMoments,
    moments = moments.toModel(hasMoreMoments)
)

/**
 * Marks each moment as last or not by comparing index + 1 with size. For example, with three
 * moments, indexes 0, 1 and 2 give last = false, false, true. An empty list maps to an empty list.
 */
private fun List<LiveBlogMomentDto>.toModel(liveBlogHasMoreMoments: Boolean) = this.mapIndexed { index, liveBlogMomentDto ->
    liveBlogMomentDto.toModel(
        liveBlogHasMoreMoments,
        index + 1 == this.size
    )
}

/**
 * The else branch catches any EmbedDto subtype without its own branch, so new embed kinds silently
 * become UnknownEmbed instead of failing to compile.
 */
private fun EmbedDto.toModel(): Embed =
    when (this) {
        is EmbedDto.YoutubeEmbedDto -> Embed.YoutubeEmbed(
            sourceId = sourceId
        )

        is EmbedDto.TwitterEmbedDto -> Embed.TwitterEmbed(
            tweetId = tweetId,
            hideConversation = hideConversation
        )

        is EmbedDto.FacebookEmbedDto -> Embed.FacebookEmbed(
            type = type
        )

        is EmbedDto.InstagramEmbedDto -> Embed.InstagramEmbed(
            postId = postId,
            snippetWithoutScript = snippetWithoutScript
        )

        is EmbedDto.UnknownEmbedDto -> Embed.UnknownEmbed
        else -> Embed.UnknownEmbed
    }

/**
 * There is no else branch, so every GroupChildBlockDto subtype must be listed and a new subtype
 * breaks compilation until it is mapped here.
 */
private fun GroupChildBlockDto.toModel(): GroupChildBlock =
    when (this) {
        is GroupChildBlockDto.ParagraphInGroupBlockDto ->
            GroupChildBlock.ParagraphInGroupBlock(content = content)

        is GroupChildBlockDto.ChapterHeaderInGroupBlockDto ->
            GroupChildBlock.ChapterHeaderInGroupBlock(content = content)

        is GroupChildBlockDto.UnknownDto -> GroupChildBlock.UnknownGroupBlock
        is GroupChildBlockDto.SubHeaderInGroupBlockDto -> GroupChildBlock.SubHeaderInGroupBlock(content)
    }

/**
 * Only blockId, the labels, title, intro, overlay style and image come from the header DTO; the
 * premium flag, date, source brand and authors come from the publication. Authors are taken
 * straight from parsedAuthors, so the displayLine is not carried into the header, and a null
 * parsedAuthors gives null authors.
 */
private fun HeaderDto.toModel(
    publication: PublicationDto,
    information: InformationDto?
): Header =
    Header(
        blockId = blockId,
        label = label,
        subLabel = subLabel,
        title = title,
        intro = intro,
        information = information?.toModel(),
        imageOverlayStyle = imageOverlayStyle?.toModel(),
        image = image?.toModel(),
        isPremium = publication.isPremium,
        authors = publication.authors.parsedAuthors?.map { author ->
            author.toModel()
        },
        publicationDate = publication.displayPublicationDateTime,
        sourceBrand = publication.sourceBrand?.toModel()
    )

/**
 * Both information variants keep their description; only the highlight variant carries an optional
 * action, which is converted when present.
 */
fun InformationDto.toModel(): Information =
    when (this) {
        is InformationDto.DisclaimerInformationDto -> Information.DisclaimerInformation(
            description = description
        )

        is InformationDto.HighlightInformationDto -> Information.HighlightInformation(
            description = description,
            action = action?.toModel()
        )
    }

/**
 * The when has a single branch, so it stays exhaustive only while UrlActionDto is the sole
 * ActionDto subtype.
 */
private fun ActionDto.toModel() =
    when (this) {
        is ActionDto.UrlActionDto -> Action.UrlAction(
            label = label,
            url = url
        )
    }

/**
 * Full image conversion, used for body, header and sharing images; the mobile crop and original
 * dimensions stay null when absent.
 */
private fun ImageDto.toModel(): Image =
    Image(
        imageId = imageId,
        seoSlug = seoSlug,
        alt = alt,
        credits = credits,
        caption = caption,
        mobile = mobile?.toModel(),
        originalDimensions = originalDimensions?.toModel()
    )

/**
 * Builds the id-only teaser image for editorial tips, so alt text, credits, caption, mobile config
 * and dimensions are dropped.
 */
private fun ImageDto.toListTeaserImage(): ListTeaserImage.Id =
    ListTeaserImage.Id(
        id = imageId,
        seoSlug = seoSlug
    )

/**
 * textBold and gradientOpacity are copied as they are, while position and colour each go through
 * their own fallback mapping.
 */
private fun ImageOverlayStyleDto.toModel(): ImageOverlayStyle =
    ImageOverlayStyle(
        textPosition = textPosition.toModel(),
        textColor = textColor.toModel(),
        textBold = textBold,
        gradientOpacity = gradientOpacity
    )

/**
 * The DTO entry is looked up again by its name through fromValue. Any result other than WHITE or
 * BLACK falls back to WHITE, not to an unknown value.
 */
private fun ImageOverlayStyleTextColorDto.toModel(): ImageOverlayStyleTextColor =
    when (ImageOverlayStyleTextColorDto.fromValue(name)) {
        ImageOverlayStyleTextColorDto.WHITE -> ImageOverlayStyleTextColor.WHITE
        ImageOverlayStyleTextColorDto.BLACK -> ImageOverlayStyleTextColor.BLACK
        else -> ImageOverlayStyleTextColor.WHITE
    }

private fun ImageOverlayTextPositionDto.toModel(): ImageOverlayTextPosition =
    ImageOverlayTextPosition(
        horizontal = horizontal.toModel(),
        vertical = vertical.toModel()
    )

/**
 * Uses the same lookup by name as the text colour. Anything other than LEFT, CENTER or RIGHT maps
 * to UNKNOWN, whereas the colour defaults to WHITE.
 */
private fun ImageOverlayTextPositionHorizontalDto.toModel(): ImageOverlayTextPositionHorizontal =
    when (ImageOverlayTextPositionHorizontalDto.fromValue(name)) {
        ImageOverlayTextPositionHorizontalDto.LEFT -> ImageOverlayTextPositionHorizontal.LEFT
        ImageOverlayTextPositionHorizontalDto.CENTER -> ImageOverlayTextPositionHorizontal.CENTER
        ImageOverlayTextPositionHorizontalDto.RIGHT -> ImageOverlayTextPositionHorizontal.RIGHT
        else -> ImageOverlayTextPositionHorizontal.UNKNOWN
    }

/**
 * Vertical counterpart: BOTTOM, MIDDLE and TOP map one to one, and every other result of fromValue
 * maps to UNKNOWN.
 */
private fun ImageOverlayTextPositionVerticalDto.toModel(): ImageOverlayTextPositionVertical =
    when (ImageOverlayTextPositionVerticalDto.fromValue(name)) {
        ImageOverlayTextPositionVerticalDto.BOTTOM -> ImageOverlayTextPositionVertical.BOTTOM
        ImageOverlayTextPositionVerticalDto.MIDDLE -> ImageOverlayTextPositionVertical.MIDDLE
        ImageOverlayTextPositionVerticalDto.TOP -> ImageOverlayTextPositionVertical.TOP
        else -> ImageOverlayTextPositionVertical.UNKNOWN
    }

/**
 * Only UNORDERED and ORDERED are recognised; any other result of fromValue yields
 * ListBlockListType.UNKNOWN.
 */
private fun ListBlockListTypeDto.toModel(): ListBlockListType =
    when (ListBlockListTypeDto.fromValue(name)) {
        ListBlockListTypeDto.UNORDERED -> ListBlockListType.UNORDERED
        ListBlockListTypeDto.ORDERED -> ListBlockListType.ORDERED
        else -> ListBlockListType.UNKNOWN
    }

/**
 * Width and height are converted with toFloat, so, for example, 1920 by 1080 becomes 1920.0f by
 * 1080.0f.
 */
private fun ImageDimensionsDto.toModel(): ImageDimensions =
    ImageDimensions(
        width = width.toFloat(),
        height = height.toFloat()
    )

/**
 * The mobile crop rectangle is copied field for field, with no conversion of x, y, width or
 * height.
 */
private fun ImageMobileConfigDto.toModel(): ImageMobileConfig =
    ImageMobileConfig(
        x = x,
        y = y,
        width = width,
        height = height
    )

/**
 * hasNext is true when the live blog reports more moments or when this moment is not the last in
 * the list. For example, with liveBlogHasMoreMoments false, only the final moment gets hasNext
 * false; with it true, every moment gets hasNext true.
 */
private fun LiveBlogMomentDto.toModel(liveBlogHasMoreMoments: Boolean, isTheLastMomentInTheList: Boolean): LiveBlogMoment {
    // Each content item is converted with the toModel overload that matches its element type, so
    // moment content follows the same mapping rules as other blocks.
    return LiveBlogMoment(
        dateTime = dateTime,
        id = id,
        content = content.map { block -> block.toModel() },
        title = title,
        hasNext = liveBlogHasMoreMoments || !isTheLastMomentInTheList
    )
}

/**
 * content is copied unchanged; only the inner block type is normalised.
 */
private fun ParagraphBlockInnerDto.toModel() =
    ParagraphBlockInner(
        blockType = blockType.toModel(),
        content = content
    )

/**
 * Only PARAGRAPH is recognised; every other result of fromValue maps to UNKNOWN.
 */
private fun ParagraphBlockInnerBlockTypeDto.toModel(): ParagraphBlockInnerBlockType {
    return when (ParagraphBlockInnerBlockTypeDto.fromValue(name)) {
        ParagraphBlockInnerBlockTypeDto.PARAGRAPH -> ParagraphBlockInnerBlockType.PARAGRAPH
        else -> ParagraphBlockInnerBlockType.UNKNOWN
    }
}

/**
 * PROGRAM maps to an Episode keyed by podcastId, and PLAYLIST maps to a Playlist keyed by the
 * podcast and program slugs. Neither variant receives the other's identifiers. The when has no
 * else, so it stays exhaustive only while PROGRAM and PLAYLIST are the enum's only entries.
 */
private fun BlockDto.PodcastBlockDto.toModel(): Block.PodcastBlock =
    when (podcastType) {
        BlockDto.PodcastBlockDto.PodcastTypeDto.PROGRAM -> Block.PodcastBlock.Episode(
            blockId = blockId,
            podcastId = podcastId
        )

        BlockDto.PodcastBlockDto.PodcastTypeDto.PLAYLIST -> Block.PodcastBlock.Playlist(
            blockId = blockId,
            podcastSlug = podcastSlug,
            programSlug = programSlug
        )
    }

/**
 * The header takes only the parsed author list, but the publication keeps the full Authors model,
 * including displayLine.
 */
private fun PublicationDto.toModel(): Publication =
    Publication(
        publicationId = publicationId,
        brandId = brandId,
        productId = productId,
        shortId = shortId,
        displayPublicationDateTime = displayPublicationDateTime,
        modifiedDateTime = modifiedDateTime,
        authors = authors.toModel(),
        articleType = articleType
    )

/**
 * Plain copy of the section id, title and url path, used only inside the taxonomy conversion.
 */
private fun SectionDto.toModel() =
    Section(
        sectionId = sectionId,
        title = title,
        urlPath = urlPath
    )

/**
 * A missing shareable image stays null; one that is present goes through the full image
 * conversion.
 */
private fun SharingDetailsDto.toModel() =
    SharingDetails(
        shareableTitle = shareableTitle,
        shareableImage = shareableImage?.toModel()
    )

/**
 * Declared on a nullable receiver so ArticleDto can call it directly. A null taxonomy gives null,
 * while a taxonomy without a section gives a Taxonomy whose section is null.
 */
private fun TaxonomyDto?.toModel() =
    this?.let { taxonomyDto ->
        Taxonomy(
            section = taxonomyDto.section?.toModel(),
        )
    }

/**
 * Copied field for field into the domain model; only the header conversion uses it, through the
 * publication's source brand.
 */
private fun SourceBrandDto.toModel() =
    SourceBrand(
        id = id,
        logoUrl = logoUrl,
        displayName = displayName,
        trackingId = trackingId
    )
