/*
 * Describes one section and its nested subsections as a tree; Parcelize generates its Parcelable
 * implementation.
 */
package nl.pellatix.data.section.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionDefinitionDataModel(
    val id: String,
    val title: String,
    val menuTitle: String,
    val emphasis: Boolean,
    val subsections: List<SectionDefinitionDataModel>,
) : Parcelable
