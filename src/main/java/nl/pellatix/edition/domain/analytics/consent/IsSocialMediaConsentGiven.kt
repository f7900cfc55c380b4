/*
 * Exposes a shared Boolean lambda to Tag Manager as a string, with "false" while no lambda is set.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsSocialMediaConsentGiven : CustomVariableProvider {

    companion object {

        private var socialMediaConsentGivenSource: (() -> Boolean)? = null

        fun setSocialMediaConsentGivenSource(source: (() -> Boolean)?) = synchronized(IsSocialMediaConsentGiven::class.java) {
            socialMediaConsentGivenSource = source
        }
    }

    /**
     * The map argument is ignored; both calls lock the class object, so the source cannot change
     * mid-call.
     */
    override fun getValue(map: Map<String, Any>): String = synchronized(IsSocialMediaConsentGiven::class.java) {
        return socialMediaConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
