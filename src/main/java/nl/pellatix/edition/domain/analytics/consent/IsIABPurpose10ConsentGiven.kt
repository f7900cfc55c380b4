package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if the configured source reports IAB purpose 10 consent, `false` otherwise.
 */
@Keep
class IsIABPurpose10ConsentGiven : CustomVariableProvider {

    /**
     * Without a source, it reports "false". The source is invoked under the class lock.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsIABPurpose10ConsentGiven::class.java) {
        (iabPurpose10ConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The source is shared by all instances and guarded by the class lock. Passing null clears
         * it.
         */
        private var iabPurpose10ConsentGivenSource: (() -> Boolean)? = null
        fun setIABPurpose10ConsentGivenSource(iabPurpose10ConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsIABPurpose10ConsentGiven::class.java) {
                this@Companion.iabPurpose10ConsentGivenSource = iabPurpose10ConsentGivenSource
            }
    }
}
