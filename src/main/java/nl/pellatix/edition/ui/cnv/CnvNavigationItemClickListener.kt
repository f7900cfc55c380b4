/*
 * Host-side receiver of the page number chosen in the navigation sheet.
 */
package nl.pellatix.edition.ui.cnv

interface CnvNavigationItemClickListener {

    fun onItemClicked(pageNumber: Int)
}
