package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 * Returns `true` if the configured source reports IAB purpose 3 consent, `false` otherwise.
 */
@Keep
class IsIABPurpose3ConsentGiven : CustomVariableProvider {

    /**
     * Without a source, it reports "false". The source is invoked under the class lock.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(IsIABPurpose3ConsentGiven::class.java) {
        (iabPurpose3ConsentGivenSource?.invoke() ?: false).toString()
    }

    companion object {
        /**
         * The source is shared by all instances and guarded by the class lock. Passing null clears
         * it.
         */
        private var iabPurpose3ConsentGivenSource: (() -> Boolean)? = null
        fun setIABPurpose3ConsentGivenSource(iabPurpose3ConsentGivenSource: (() -> Boolean)?) =
            synchronized(IsIABPurpose3ConsentGiven::class.java) {
                this@Companion.iabPurpose3ConsentGivenSource = iabPurpose3ConsentGivenSource
            }
    }
}
