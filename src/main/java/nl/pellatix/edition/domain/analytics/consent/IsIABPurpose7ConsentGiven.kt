/*
 * Gives Tag Manager this flag as the text "true" or "false", read on each call from a lambda
 * stored once for all instances.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsIABPurpose7ConsentGiven: CustomVariableProvider {

    companion object {

        private var iabPurpose7ConsentGivenSource: (() -> Boolean)? = null

        /**
         * The setter and getValue share the class lock, so a swap waits until a running source
         * returns.
         */
        fun setIABPurpose7ConsentGivenSource(source: (() -> Boolean)?) = synchronized(IsIABPurpose7ConsentGiven::class.java) {
            iabPurpose7ConsentGivenSource = source
        }
    }

    override fun getValue(map: Map<String, Any>): String = synchronized(IsIABPurpose7ConsentGiven::class.java) {
        return iabPurpose7ConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
