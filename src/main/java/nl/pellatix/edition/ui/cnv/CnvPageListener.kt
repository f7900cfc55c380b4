/*
 * Declares zoom, page-click and load-failure callbacks. Any use fails to compile and points to
 * PsPdfKitViewAdapter.PsPdfKitViewListener instead.
 */
package nl.pellatix.edition.ui.cnv

@Deprecated(
    message = "",
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith(
        "PsPdfKitViewAdapter.PsPdfKitViewListener",
        "nl.pellatix.edition.ui.cnv.PsPdfKitViewAdapter"
    )
)
interface CnvPageListener {
    fun onDocumentZoomedIn()

    fun onDocumentZoomedOut()

    fun onDocumentZoomed(scaleFactor: Float)

    fun onPageClick(index: Int, pagePositionX: Float, pagePositionY: Float)

    fun onDocumentLoadFailed(exception: Throwable)
}
