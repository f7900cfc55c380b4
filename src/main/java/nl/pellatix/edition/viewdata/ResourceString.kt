/*
 * Looks up a string resource; nested view strings among the args are resolved first, and a null
 * list means no format arguments.
 */
package nl.pellatix.edition.viewdata

import android.content.res.Resources
import androidx.annotation.StringRes

data class ResourceString(
    @StringRes val id: Int,
    val args: List<Any>? = null,
    override val styling: ViewDataString.StylingOptions = ViewDataString.StylingOptions.None,
) : ViewDataString {
    override fun resolve(resources: Resources): String =
        args.toVarargs(resources)?.let { resources.getString(id, *it) } ?: resources.getString(id)
}
