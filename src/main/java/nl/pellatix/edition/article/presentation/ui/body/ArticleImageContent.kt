/*
 * Renders one article body image, then an optional black bottom border, a caption and credit line,
 * and a bottom spacer. ArticleImageContent stores its column's measured size in remembered state.
 * toAkamaiImageType turns that width into the requested image width. toAkamaiImageAspectRatio sets
 * the image box shape from the resize option's width and height. PhotoCredit joins the caption and
 * credits into one annotated string, styled for the current window size class and tinted with the
 * credit color. It then decorates the row with a left border or an icon, depending on the
 * decoration type.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import nl.pellatix.edition.article.model.body.ImageViewData
import nl.pellatix.edition.article.model.body.ImageViewData.BottomBorder
import nl.pellatix.edition.article.model.body.ImageViewData.Caption
import nl.pellatix.edition.article.model.body.ImageViewData.PhotoCreditDecoration
import nl.pellatix.edition.article.model.body.ImageViewData.ResizeOption
import nl.pellatix.edition.article.model.body.ImageViewData.ResizeOption.ResizeWidth
import nl.pellatix.edition.ui.components.image.AkamaiImage
import nl.pellatix.edition.ui.components.image.AkamaiImageType
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.modifier.onHeightPositioned
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.compose.decoration.drawLeftBorder

@Composable
fun ArticleImageContent(
    modifier: Modifier,
    image: ImageViewData,
    @DrawableRes previewPlaceholderImage: Int? = null,
    imageShimmerEffect: Boolean = true,
    photoCreditModifier: Modifier = Modifier,
    onImageHeightSizeMeasured: ((height: Dp) -> Unit)? = {},
    onImageClicked: (imageId: Int) -> Unit
) {
    val imageAspectRatio = image.toAkamaiImageAspectRatio()
    // Starts at IntSize.Zero, so the first composition builds the image type with width 0. The
    // onSizeChanged callback then writes the measured size, and that state change recomposes with
    // the real width.
    val imageContainerSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    Column(
        modifier = modifier.onSizeChanged { imageContainerSize.value = it }
    ) {
        // The aspect ratio modifier is added only when both resize dimensions are non-null, so the
        // !! runs only inside that branch. onHeightPositioned receives the density so it can
        // report the image height in Dp.
        AkamaiImage(
            modifier = Modifier
                .clickableWithBounce { onImageClicked(image.imageId) }
                .fillMaxWidth()
                .conditional(imageAspectRatio != null) { aspectRatio(imageAspectRatio!!) }
                .onHeightPositioned(density, onImageHeightSizeMeasured),
            contentDescription = image.contentDescription,
            imageType = image.toAkamaiImageType(imageContainerSize.value),
            previewPlaceholderImage = previewPlaceholderImage,
            isShimmerEffect = imageShimmerEffect,
        )
        // The type check smart-casts bottomBorder, which is what allows its height to be read in
        // the Box below.
        if (image.bottomBorder is BottomBorder.Black) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(image.bottomBorder.height)
                    .background(Color.Black)
            )
        }
        PhotoCredit(photoCreditModifier, image)
        ArticleImageContentBottomSpacer(AppTheme.size)
    }
}

@Composable
private fun PhotoCredit(modifier: Modifier, data: ImageViewData) {
    val caption = data.caption
    // Nothing is emitted, not even the Row, unless the caption is Shown and at least one of
    // caption text or credits is non-null.
    if (caption is Caption.Shown && (caption.caption != null || caption.credits != null)) {
        val text = buildAnnotatedString {
            caption.caption?.let { captionText ->
                withStyle(caption.photoDescriptionStyle[AppTheme.size].toSpanStyle().copy(color = data.photoCreditColor())) {
                    // The trailing space keeps the caption text apart from the credits that may
                    // follow it.
                    append("$captionText ")
                }
            }
            caption.credits?.let { credits ->
                withStyle(caption.photoSourceStyle[AppTheme.size].toSpanStyle().copy(color = data.photoCreditColor())) {
                    // The slash is written only when the separator flag is set and caption text
                    // also exists. For example, caption "A" and credits "B" give "A / B"; without
                    // caption text the result is just "B".
                    if (caption.separator && caption.caption != null) {
                        append("/ ")
                    }
                    append(credits)
                }
            }
        }

        Row(
            modifier =
                modifier.conditional(
                    data.photoCreditDecoration is PhotoCreditDecoration.WithBorder,
                ) {
                    leftBorder(data.photoCreditColor())
                },
            verticalAlignment = Alignment.Top,
        ) {
            if (data.photoCreditDecoration is PhotoCreditDecoration.WithIcon) {
                ArticlePhotoCreditIcon(data.photoCreditDecoration.icon, data.photoCreditColor())
            }

            // This style is the base for the whole Text, and each part's SpanStyle from the
            // annotated string overrides it for that part.
            Text(
                text = text,
                modifier = Modifier.padding(top = Spacing.x100),
                style = caption.photoDescriptionStyle[AppTheme.size],
            )
        }
    }
}

/**
 * ResizeWidth takes its width only from the measured container. CropAndResizeWidth takes the crop
 * size and focal point from the option, truncated with toInt, and passes the container width as
 * desiredWidth.
 */
private fun ImageViewData.toAkamaiImageType(imageContainerSize: IntSize): AkamaiImageType =
    when (val resizeOption = resizeOption) {
        is ResizeWidth -> {
            AkamaiImageType.ResizeWidth(
                imageId = imageId,
                width = imageContainerSize.width,
                seoSlug = seoSlug
            )
        }

        is ResizeOption.CropAndResizeWidth -> {
            AkamaiImageType.CropAndResizeWidth(
                imageId = imageId,
                width = resizeOption.width.toInt(),
                height = resizeOption.height.toInt(),
                focalPointX = resizeOption.x.toInt(),
                focalPointY = resizeOption.y.toInt(),
                desiredWidth = imageContainerSize.width,
                seoSlug = seoSlug
            )
        }
    }

/**
 * Returns width divided by height, for example 1600 and 900 give about 1.78. If either value is
 * null it returns null, and the image then gets no aspect ratio constraint.
 */
private fun ImageViewData.toAkamaiImageAspectRatio(): Float? {
    val width = resizeOption.width
    val height = resizeOption.height
    return if (width != null && height != null) width / height else null
}

/**
 * Order matters here. The outer x200 padding insets the area, drawBehind draws the border at the
 * left edge of that inset area, and the inner x100 padding keeps the content clear of the line.
 */
private fun Modifier.leftBorder(photoCreditColor: Color) = composed {
    padding(start = Spacing.x200)
        .drawBehind {
            drawLeftBorder(photoCreditColor, Spacing.x0125)
        }
        .padding(start = Spacing.x100)
}

@Composable
private fun ArticleImageContentBottomSpacer(size: WindowWidthSizeClass) {
    // Large window width classes get the x500 gap; every other class gets x400.
    Spacer(modifier = Modifier.height(if (size.isLarge()) Spacing.x500 else Spacing.x400))
}

@Composable
private fun ArticlePhotoCreditIcon(
    @DrawableRes iconResourceId: Int,
    tint: Color,
) {
    // A null contentDescription makes accessibility services treat the icon as decorative, so only
    // the credit text is read.
    Icon(
        painter = painterResource(iconResourceId),
        contentDescription = null,
        modifier = Modifier.padding(top = Spacing.x150, end = Spacing.x050),
        tint = tint,
    )
}
