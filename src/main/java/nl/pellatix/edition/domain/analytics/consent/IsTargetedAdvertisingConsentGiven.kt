/*
 * Provides Tag Manager with "true" or "false" from a lambda held in the companion, so the same
 * answer reaches every instance.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsTargetedAdvertisingConsentGiven : CustomVariableProvider {

    companion object {

        private var targetedAdvertisingConsentGivenSource: (() -> Boolean)? = null

        fun setTargetedAdvertisingConsentGivenSource(source: (() -> Boolean)?) = synchronized(IsTargetedAdvertisingConsentGiven::class.java) {
            targetedAdvertisingConsentGivenSource = source
        }
    }

    override fun getValue(map: Map<String, Any>): String = synchronized(IsTargetedAdvertisingConsentGiven::class.java) {
        // A null source gives "false".
        return targetedAdvertisingConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
