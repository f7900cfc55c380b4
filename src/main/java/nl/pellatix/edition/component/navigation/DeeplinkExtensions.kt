package nl.pellatix.edition.component.navigation

import android.content.Intent
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import nl.pellatix.edition.navigation.model.Deeplink

/**
 * Extract [Deeplink] model from the [Intent]
 *
 * @return a [Deeplink] retrieved from the [Intent]
 */
fun Intent.extractDeeplink(): Deeplink? {
    // Returns null when the intent has no extras at all.
    return extras?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getParcelable(DEEPLINK_KEY, Deeplink::class.java)
        } else {
            // The typed overload only exists from API 33, so older devices need the deprecated
            // untyped call.
            @Suppress("deprecation")
            it.getParcelable<Deeplink>(DEEPLINK_KEY)
        }
    }
}

/**
 * Extract [Deeplink] model from the [SavedStateHandle]
 *
 * @return a [Deeplink] retrieved from the [SavedStateHandle]
 */
fun SavedStateHandle.extractDeeplink(): Deeplink? {
    // Returns null when no deeplink was stored under the key or the stored value is not a
    // deeplink.
    return get<Deeplink>(DEEPLINK_KEY)
}

/**
 * Must stay equal to the extra name the handler writes the deeplink under, or extraction returns
 * null.
 */
private const val DEEPLINK_KEY = "app_deeplink"
