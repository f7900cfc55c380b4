package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if user has given functional consent.
 */
@Keep
class IsFunctionalConsentGiven : CustomVariableProvider {

    /**
     * It reports "false" until a source is set. The result is returned as text for GTM.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsFunctionalConsentGiven::class.java) {
        (functionalConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The source is shared by all instances and guarded by the class lock.
         */
        private var functionalConsentGivenSource: (() -> Boolean)? = null
        fun setFunctionalConsentGivenSource(functionalConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsFunctionalConsentGiven::class.java) {
                this@Companion.functionalConsentGivenSource = functionalConsentGivenSource
            }
    }
}
