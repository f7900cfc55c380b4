/*
 * Immutable data for one image block in an article body: which image to load, how to resize or
 * crop it, whether a caption with credits is shown, an optional bottom border and how photo
 * credits are decorated. Each choice is a sealed class, so code that uses it must handle every
 * case.
 */
package nl.pellatix.edition.article.model.body

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor

data class ImageViewData(
    override val blockId: String,
    val alt: String? = null,
    val bottomBorder: BottomBorder = BottomBorder.None,
    val caption: Caption,
    val imageId: Int,
    val resizeOption: ResizeOption,
    val photoCreditColor: ViewDataColor,
    val photoCreditDecoration: PhotoCreditDecoration,
    val seoSlug: String
) : BodyViewData() {
    /**
     * Only the crop variant requires width and height and adds an x, y origin; the plain resize
     * variant lets either be null.
     */
    sealed class ResizeOption {
        abstract val width: Float?
        abstract val height: Float?

        data class ResizeWidth(override val width: Float?, override val height: Float?) :
            ResizeOption()

        data class CropAndResizeWidth(
            val x: Float,
            val y: Float,
            override val width: Float,
            override val height: Float
        ) : ResizeOption()
    }

    sealed class Caption {
        data object Hidden : Caption()

        data class Shown(
            val caption: String?,
            val credits: String?,
            val photoDescriptionStyle: ResponsiveTextStyle,
            val photoSourceStyle: ResponsiveTextStyle,
            val separator: Boolean
        ) : Caption()
    }

    sealed class BottomBorder {
        data object None : BottomBorder()

        /**
         * The internal constructor keeps code outside this module from creating a black border
         * directly.
         */
        data class Black internal constructor(val height: Dp) : BottomBorder()
    }

    sealed class PhotoCreditDecoration {
        data object NoIcon : PhotoCreditDecoration()

        data object WithBorder : PhotoCreditDecoration()

        data class WithIcon(@DrawableRes val icon: Int) : PhotoCreditDecoration()
    }

    // A shown caption takes precedence over the alt text.
    val contentDescription: String? = when (caption) {
        // Example: Shown with a null caption and alt "Harbour" gives "Harbour"; Hidden gives alt,
        // even when that is null.
        Caption.Hidden -> alt
        is Caption.Shown -> caption.caption ?: alt
    }
}
