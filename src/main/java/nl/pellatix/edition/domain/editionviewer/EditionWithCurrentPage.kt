/*
 * Pairs an archived edition with the index of the page being viewed, so the pair can travel as a
 * Parcelable or Serializable.
 */
package nl.pellatix.edition.domain.editionviewer

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import nl.pellatix.data.datamodel.EditionArchiveItem

@Parcelize
data class EditionWithCurrentPage(
    var activePage: Int = 0,
    val editionArchiveItem: EditionArchiveItem
): Parcelable, Serializable
