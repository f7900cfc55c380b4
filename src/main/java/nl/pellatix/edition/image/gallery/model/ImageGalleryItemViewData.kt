/*
 * Holds the display data for one gallery image: its id and slug, its optional caption and credit,
 * the styles used to render them, and optional original pixel dimensions.
 */
package nl.pellatix.edition.image.gallery.model

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

data class ImageGalleryItemViewData(
  val imageId: Int,
  val description: String?,
  val credits: String?,
  val separator: Boolean,
  val seoSlug: String,
  val originalDimensions: ImageDimensions?,
  val photoDescriptionStyle: ResponsiveTextStyle,
  val photoSourceStyle: ResponsiveTextStyle,
) {

  data class ImageDimensions(
    val width: Int,
    val height: Int
  )

}
