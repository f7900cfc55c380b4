/*
 * Supplies Tag Manager with "true" or "false" from a lambda registered through the companion
 * setter; before that call it reports "false".
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsMarketingConsentGiven : CustomVariableProvider {

    companion object {

        private var marketingConsentGivenSource: (() -> Boolean)? = null

        fun setMarketingConsentGivenSource(source: (() -> Boolean)?) =
            synchronized(IsMarketingConsentGiven::class.java) {
                marketingConsentGivenSource = source
            }
    }

    /**
     * The lambda is called on every lookup while the class lock is held, so a slow source also
     * blocks the setter.
     */
    override fun getValue(map: Map<String, Any>): String = synchronized(IsMarketingConsentGiven::class.java) {
        return marketingConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
