/*
 * Resolves a theme attribute into a new TypedValue, which keeps its defaults if the attribute is
 * not found.
 */
package be.pellatix.advertising.banner.base.view

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

public fun Resources.Theme.resolveAttribute(
    @AttrRes resId: Int,
    resolveRefs: Boolean = true,
): TypedValue = TypedValue().apply {
    resolveAttribute(resId, this, resolveRefs)
}
