/*
 * The gallery is either hidden, or visible with its images and an index into that list.
 */
package nl.pellatix.edition.image.gallery.model

sealed class ImageGalleryViewState {
  data object Hidden : ImageGalleryViewState()
  data class Visible(
    val index: Int,
    val images: List<ImageGalleryItemViewData>
  ) : ImageGalleryViewState()
}
