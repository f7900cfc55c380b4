/*
 * Builds the header's image view data from its optional image. Some fields are copied straight
 * from the image; presentation choices are derived from the article type. Caption visibility and
 * the bottom border are decided in this file. Cropping, photo credit color, decoration and
 * separator come from helpers in the blocks mappers.
 */
package nl.pellatix.edition.article.mappers.header

import androidx.compose.ui.unit.dp

import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.domain.model.Image
import nl.pellatix.edition.article.mappers.blocks.imagePhotoCreditDecoration
import nl.pellatix.edition.article.mappers.blocks.photoCreditSeparator
import nl.pellatix.edition.article.mappers.blocks.toImageCropType
import nl.pellatix.edition.article.mappers.blocks.toPhotoCreditColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.style.toPhotoDescriptionStyle
import nl.pellatix.edition.article.model.body.style.toPhotoSourceStyle
import nl.pellatix.edition.article.model.header.HeaderImageViewData

internal fun Header.toHeaderImageViewData(
    type: ArticleType,
): HeaderImageViewData? {
    // With no image the function returns null rather than an empty view data. blockId comes from
    // the header; alt, imageId and seoSlug come from the image.
    return image?.let {
        HeaderImageViewData(
            image = ImageViewData(
                blockId = blockId,
                alt = it.alt,
                bottomBorder = type.toBottomBorder(),
                caption = it.toCaption(type),
                imageId = it.imageId,
                resizeOption = it.toImageCropType(type),
                photoCreditColor = type.toPhotoCreditColor(),
                photoCreditDecoration = type.imagePhotoCreditDecoration(),
                seoSlug = it.seoSlug,
            ),
        )
    }
}

/**
 * Column articles hide the caption for every brand. Other types hide it only for Libelle and
 * Margriet.
 */
private fun Image.toCaption(
    type: ArticleType,
): ImageViewData.Caption = when (type) {
    is ArticleType.Column -> ImageViewData.Caption.Hidden
    is ArticleType.Basic,
    is ArticleType.Luxury,
    is ArticleType.Overlay,
    -> when (type.brand) {
        ArticleBrand.Libelle,
        ArticleBrand.Margriet,
        -> ImageViewData.Caption.Hidden

        // A shown caption carries both the caption and the credits text, with description style,
        // source style and separator chosen by type.
        ArticleBrand.DeMorgen,
        ArticleBrand.Humo,
        ArticleBrand.Neutral,
        ArticleBrand.Parool,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        -> ImageViewData.Caption.Shown(
            caption = caption,
            credits = credits,
            photoDescriptionStyle = type.toPhotoDescriptionStyle(),
            photoSourceStyle = type.toPhotoSourceStyle(),
            separator = type.photoCreditSeparator(),
        )
    }
}

/**
 * Only Column articles get a black bar under the image; for example, a Humo column gets 4 dp and a
 * Humo Basic article gets none. The suppression covers the literal heights.
 */
@Suppress("MagicNumber")
private fun ArticleType.toBottomBorder(): ImageViewData.BottomBorder = when (this) {
    is ArticleType.Basic -> ImageViewData.BottomBorder.None
    is ArticleType.Column -> when (brand) {
        // Heights are 8 dp for DeMorgen, Neutral, Parool and Volkskrant, and 4 dp for Humo.
        // Libelle, Margriet and Trouw columns get no bar.
        ArticleBrand.DeMorgen -> ImageViewData.BottomBorder.Black(height = 8.dp)
        ArticleBrand.Humo -> ImageViewData.BottomBorder.Black(height = 4.dp)
        ArticleBrand.Libelle -> ImageViewData.BottomBorder.None
        ArticleBrand.Margriet -> ImageViewData.BottomBorder.None
        ArticleBrand.Neutral -> ImageViewData.BottomBorder.Black(height = 8.dp)
        ArticleBrand.Parool -> ImageViewData.BottomBorder.Black(height = 8.dp)
        ArticleBrand.Trouw -> ImageViewData.BottomBorder.None
        ArticleBrand.Volkskrant -> ImageViewData.BottomBorder.Black(height = 8.dp)
    }
    is ArticleType.Luxury -> ImageViewData.BottomBorder.None
    is ArticleType.Overlay -> ImageViewData.BottomBorder.None
}
