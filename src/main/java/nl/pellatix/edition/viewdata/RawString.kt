/*
 * Wraps a fixed string; resources are ignored, but styling still applies on invoke.
 */
package nl.pellatix.edition.viewdata

import android.content.res.Resources

data class RawString(
    val value: String,
    override val styling: ViewDataString.StylingOptions = ViewDataString.StylingOptions.None,
) : ViewDataString {
    override fun resolve(resources: Resources): String = value
}
