/*
 * Refers to a color by its integer resource id.
 */
package nl.pellatix.edition.viewdata

data class ResourceColor(val id: Int) : ViewDataColor
