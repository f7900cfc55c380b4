/*
 * Holds a serializable page of list teasers with a flag for more items, the last teaser number and
 * a display style; unset fields default to thumbnail, zero, false.
 */
package nl.pellatix.edition.list.teaser.domain

import kotlinx.serialization.Serializable

@Serializable
data class ListTeaserModel(
    val listTeasers: List<ListTeaserItem>,
    val hasMoreTeasers: Boolean = false,
    val lastTeaserNumber: Int = 0,
    val style: Style = Style.Thumbnail,
) {

    enum class Style(val listStyleName: String) {
        Thumbnail("THUMBNAIL"),
        Numbered("NUMBERED"),
        Timeline("TIMELINE")
    }

}

/**
 * True if either label or subLabel is non-null and non-empty; whitespace-only text such as " "
 * still counts.
 */
fun ListTeaserItem.hasLabelOrSubLabel() :  Boolean{
    return !this.label.isNullOrEmpty() || !this.subLabel.isNullOrEmpty()
}
