package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if the configured source reports IAB purpose 1 consent, `false` otherwise.
 */
@Keep
class IsIABPurpose1ConsentGiven : CustomVariableProvider {

    /**
     * Without a source, it reports "false". The source is invoked under the class lock.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsIABPurpose1ConsentGiven::class.java) {
        (iabPurpose1ConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The source is shared by all instances and guarded by the class lock. Passing null clears
         * it.
         */
        private var iabPurpose1ConsentGivenSource: (() -> Boolean)? = null
        fun setIABPurpose1ConsentGivenSource(iabPurpose1ConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsIABPurpose1ConsentGiven::class.java) {
                this@Companion.iabPurpose1ConsentGivenSource = iabPurpose1ConsentGivenSource
            }
    }
}
