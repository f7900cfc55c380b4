/*
 * Joins several view strings with the separator; each part gets its own styling first, then the
 * whole gets this one's.
 */
package nl.pellatix.edition.viewdata

import android.content.res.Resources

data class MultiString(
    private val separator: String = "",
    private val values: List<ViewDataString>,
    override val styling: ViewDataString.StylingOptions = ViewDataString.StylingOptions.None,
) : ViewDataString {
    override fun resolve(resources: Resources): String =
        values.joinToString(separator = separator) { it(resources) }
}
