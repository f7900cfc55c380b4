/*
 * Builds image gallery state from a loaded article. It gathers the header image, then standalone
 * and grid images in the body, then images inside live blog moments. Images whose caption is
 * hidden are dropped, and the gallery opens at the position of the requested image id. It also
 * computes where the first live blog header sits in the combined sequence of header items and body
 * items.
 */
package nl.pellatix.edition.article.mappers

import nl.pellatix.edition.article.model.ArticleViewData
import nl.pellatix.edition.article.model.ArticleViewState
import nl.pellatix.edition.article.model.body.BodyViewData
import nl.pellatix.edition.article.model.body.ImageGridViewData
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.model.header.HeaderImageViewData
import nl.pellatix.edition.article.model.header.HeaderViewData
import nl.pellatix.edition.image.gallery.model.ImageGalleryItemViewData
import nl.pellatix.edition.image.gallery.model.ImageGalleryViewState

/**
 * Returns [ImageGalleryViewState] based on current [ArticleViewState].
 * Acts as a Mapper basically, requested imageId is not used to built the [ImageGalleryViewState.Visible],
 * but used as a clue to which items index it relates.
 */
fun ArticleViewState.asImageGalleryViewState(imageId: Int): ImageGalleryViewState {
    // Only Content carries an article, so every other state hides the gallery.
    return when (this) {
        is ArticleViewState.Content -> asImageGalleryViewState(this, imageId)
        is ArticleViewState.BlockedContent,
        ArticleViewState.Loading,
        is ArticleViewState.Error,
        -> ImageGalleryViewState.Hidden
    }
}

/**
 * Example: header image 5, body images 7 and 9, with 7's caption hidden, give the gallery [5, 9].
 * Requesting 9 opens at index 1. Requesting 7 yields Hidden because that item was removed.
 */
private fun asImageGalleryViewState(
    content: ArticleViewState.Content,
    imageId: Int,
): ImageGalleryViewState {
    val article = content.article
    val headerImage = getHeaderImage(article.header)
    val images = getImages(article.body)
    val liveBlogImages = getLiveBlogImages(article.body)
    // Order sets gallery positions: header first, then body images, then live blog images. A
    // missing header image adds nothing.
    val allImages = listOfNotNull(headerImage) + images + liveBlogImages
    val galleryItems: List<ImageViewData> = allImages
    val allImages2 = galleryItems.toGalleryImages()

    // The index is looked up after caption filtering, so it matches positions in the gallery list,
    // not in allImages.
    val index = allImages2.indexOfFirst { it.imageId == imageId }
    return if (index != -1) {
        ImageGalleryViewState.Visible(index = index, images = allImages2)
    } else {
        ImageGalleryViewState.Hidden
    }
}

/**
 * An Overlay header gives its single optional image. A Regular header gives the first
 * HeaderImageViewData found across all its content rows, or null if there is none.
 */
private fun getHeaderImage(header: HeaderViewData): ImageViewData? {
    return when (header) {
        is HeaderViewData.Overlay -> header.image?.image
        is HeaderViewData.Regular -> header.content.flatMap {
            it.rows.filterIsInstance<HeaderImageViewData>()
        }.firstOrNull()?.image
    }
}

/**
 * All standalone images come before all grid images, whatever their relative order in the body.
 */
private fun getImages(body: List<BodyViewData>): List<ImageViewData> {
    return body.filterIsInstance<ImageViewData>() + body.filterIsInstance<ImageGridViewData>()
        .flatMap { it.content }
}

/**
 * Each moment's inner item goes through the same extraction, so only moments whose item is an
 * image or an image grid contribute.
 */
private fun getLiveBlogImages(body: List<BodyViewData>): List<ImageViewData> {
    return getImages(
        body.filterIsInstance<LiveBlogViewData.LiveBlogMomentBodyItemViewData>()
            .map { it.item },
    )
}

/**
 * Returns a list of [ImageGalleryItemViewData] out of a list of [ImageViewData],
 * skipping images whose caption is hidden.
 */
fun List<ImageViewData>.toGalleryImages(): List<ImageGalleryItemViewData> {
    // Description falls back to alt text when the caption text is null, and missing resize
    // dimensions become 0.
    val galleryViewData = this.mapNotNull {
        when (val s = it.caption) {
            ImageViewData.Caption.Hidden -> null
            is ImageViewData.Caption.Shown -> {
                ImageGalleryItemViewData(
                    imageId = it.imageId,
                    description = s.caption ?: it.alt,
                    credits = s.credits,
                    separator = s.separator,
                    seoSlug = it.seoSlug,
                    originalDimensions = ImageGalleryItemViewData.ImageDimensions(
                        it.resizeOption.width?.toInt() ?: 0,
                        it.resizeOption.height?.toInt() ?: 0,
                    ),
                    photoDescriptionStyle = s.photoDescriptionStyle,
                    photoSourceStyle = s.photoSourceStyle,
                )
            }
        }
    }
    return galleryViewData
}

/**
 * Total size of header view data.
 */
private fun HeaderViewData.itemsSize(): Int = when (this) {
    is HeaderViewData.Overlay -> otherItems.size + 1
    is HeaderViewData.Regular -> content.size
}

/**
 * First live blog index in the body list.
 */
private fun List<BodyViewData>.firstLiveBlogIndex(): Int = indexOfFirst {
    // indexOfFirst yields -1 when no body item is a live blog header, and the article-level sum
    // adds that value unchanged. Example: an Overlay header with 2 otherItems counts 3 items, so a
    // live blog header at body index 4 gives 7.
    it is LiveBlogViewData.LiveBlogHeaderViewData
}

/**
 * First live blog index in the article
 */
fun ArticleViewData.firstLiveBlogIndex(): Int = header.itemsSize() + body.firstLiveBlogIndex()
