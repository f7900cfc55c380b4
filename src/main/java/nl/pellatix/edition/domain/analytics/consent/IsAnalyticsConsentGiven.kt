package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if user has given analytics consent.
 */
@Keep
class IsAnalyticsConsentGiven : CustomVariableProvider {

    /**
     * It reports "false" until a source is set. The source runs while the class lock is held.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsAnalyticsConsentGiven::class.java) {
        (analyticsConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The value is static because GTM creates its own instances. Passing null to the setter
         * clears it.
         */
        private var analyticsConsentGivenSource: (() -> Boolean)? = null
        fun setAnalyticsConsentGivenSource(analyticsConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsAnalyticsConsentGiven::class.java) {
                this@Companion.analyticsConsentGivenSource = analyticsConsentGivenSource
            }
    }
}
