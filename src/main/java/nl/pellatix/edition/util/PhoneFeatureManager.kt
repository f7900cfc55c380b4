/*
 * Exposes a toolbar colorization flag; the companion supplies a PhoneFeatureManagerImpl built from
 * a Context.
 */
package nl.pellatix.edition.util

import android.content.Context
import nl.pellatix.common.utils.SingletonHolder

interface PhoneFeatureManager {
    val hasColorizedToolbar: Boolean

    companion object : SingletonHolder<PhoneFeatureManager, Context>({ PhoneFeatureManagerImpl(it) })
}
