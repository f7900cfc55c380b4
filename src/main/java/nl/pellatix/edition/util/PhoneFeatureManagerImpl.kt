/*
 * Holds toolbar feature flags, either passed in directly by tests or read from resources.
 */
package nl.pellatix.edition.util

import android.content.Context
import androidx.annotation.VisibleForTesting
import nl.pellatix.edition.R

class PhoneFeatureManagerImpl @VisibleForTesting constructor(
    override val hasColorizedToolbar: Boolean,
    private val shouldCapitalizeWordsInTitle: Boolean
) : PhoneFeatureManager {

    /**
     * Both flags come from boolean resources, so they follow the device's resource qualifiers.
     */
    constructor(context: Context) : this(
        context.resources.getBoolean(R.bool.colorized_toolbars),
        context.resources.getBoolean(R.bool.toolbar_title_word_capitalized)
    )

}
