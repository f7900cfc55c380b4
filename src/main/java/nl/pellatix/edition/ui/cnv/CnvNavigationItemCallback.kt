/*
 * Callback for a tapped thumbnail, given its page number.
 */
package nl.pellatix.edition.ui.cnv

interface CnvNavigationItemCallback {

    fun onThumbnailItemClicked(pageNumber: Int)
}
