package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if user has given gambling advertisements consent.
 */
@Keep
class IsGamblingAdvertisementConsentGiven : CustomVariableProvider {

    /**
     * Without a source, it reports "false", so consent is never assumed.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsGamblingAdvertisementConsentGiven::class.java) {
        (gamblingConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The source is shared by all instances and guarded by the class lock. Passing null clears
         * it.
         */
        private var gamblingConsentGivenSource: (() -> Boolean)? = null
        fun setGamblingConsentGivenSource(gamblingConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsGamblingAdvertisementConsentGiven::class.java) {
                this@Companion.gamblingConsentGivenSource = gamblingConsentGivenSource
            }
    }
}
