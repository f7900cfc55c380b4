/*
 * Converts image blocks into ImageViewData, with caption, crop and photo-credit appearance chosen
 * by the article type. toViewData always builds a shown caption and calls the helpers here for
 * crop, credit colour, credit decoration and separator. The helpers are public, so other mappers
 * can reuse them. The crop depends on the kind of article type, while the credit styling depends
 * on its brand.
 */
package nl.pellatix.edition.article.mappers.blocks

import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.Image
import nl.pellatix.edition.article.domain.model.ImageDimensions
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.style.toPhotoCreditLeadIcon
import nl.pellatix.edition.article.model.body.style.toPhotoDescriptionStyle
import nl.pellatix.edition.article.model.body.style.toPhotoSourceStyle
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * The caption is always Caption.Shown, whatever the caption and credits fields hold. The separator
 * flag comes from photoCreditSeparator, so only Volkskrant sets it.
 */
fun Block.ImageBlock.toViewData(type: ArticleType) = ImageViewData(
    blockId = blockId,
    alt = image.alt,
    caption = ImageViewData.Caption.Shown(
        caption = image.caption,
        credits = image.credits,
        photoDescriptionStyle = type.toPhotoDescriptionStyle(),
        photoSourceStyle = type.toPhotoSourceStyle(),
        separator = type.photoCreditSeparator(),
    ),
    imageId = image.imageId,
    resizeOption = image.toImageCropType(type),
    photoCreditColor = type.toPhotoCreditColor(),
    photoCreditDecoration = type.imagePhotoCreditDecoration(),
    seoSlug = image.seoSlug,
)

/**
 * Basic and Luxury use the mobile crop rectangle when one exists. Otherwise, and always for Column
 * and Overlay, the image is resized from its original dimensions. For example, a Luxury image with
 * no mobile crop and original size 1200x800 gives ResizeWidth(width 1200, height 800).
 */
fun Image.toImageCropType(type: ArticleType): ImageViewData.ResizeOption = when (type) {
    is ArticleType.Basic,
    is ArticleType.Luxury,
    ->
        mobile?.let { mobile ->
            ImageViewData.ResizeOption.CropAndResizeWidth(
                x = mobile.x,
                y = mobile.y,
                width = mobile.width,
                height = mobile.height,
            )
        } ?: originalDimensions.toResizeWidthOption()
    is ArticleType.Column,
    is ArticleType.Overlay,
    ->
        originalDimensions.toResizeWidthOption()
}

/**
 * Null dimensions give a ResizeWidth with null width and height rather than an error.
 */
private fun ImageDimensions?.toResizeWidthOption(): ImageViewData.ResizeOption = ImageViewData.ResizeOption.ResizeWidth(
    width = this?.width,
    height = this?.height,
)

fun ArticleType.imagePhotoCreditDecoration(): ImageViewData.PhotoCreditDecoration =
    when (brand) {
        ArticleBrand.DeMorgen -> ImageViewData.PhotoCreditDecoration.WithBorder
        // Parool gets WithIcon only when toPhotoCreditLeadIcon returns a value, which is passed
        // through toInt. Otherwise it falls back to NoIcon, like the other brands.
        ArticleBrand.Parool ->
            toPhotoCreditLeadIcon()?.let {
                ImageViewData.PhotoCreditDecoration.WithIcon(it.toInt())
            } ?: ImageViewData.PhotoCreditDecoration.NoIcon
        ArticleBrand.Humo,
        ArticleBrand.Libelle,
        ArticleBrand.Margriet,
        ArticleBrand.Neutral,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant,
        ->
            ImageViewData.PhotoCreditDecoration.NoIcon
    }

/**
 * True only for Volkskrant.
 */
fun ArticleType.photoCreditSeparator(): Boolean =
    brand == ArticleBrand.Volkskrant

/**
 * Two shades are used, each with the same token for light and dark: neutral_800 for five brands
 * and neutral_1000 for Humo, Parool and Trouw.
 */
fun ArticleType.toPhotoCreditColor(): ViewDataColor = when (brand) {
    ArticleBrand.DeMorgen, ArticleBrand.Libelle, ArticleBrand.Margriet, ArticleBrand.Volkskrant, ArticleBrand.Neutral ->
        RawColor(AppLightColors.neutral_800, AppDarkColors.neutral_800)
    ArticleBrand.Humo, ArticleBrand.Parool, ArticleBrand.Trouw ->
        RawColor(AppLightColors.neutral_1000, AppDarkColors.neutral_1000)
}
