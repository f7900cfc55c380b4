/*
 * Reports a flag to Tag Manager as "true" or "false", taken from one lambda shared by every
 * instance through the companion.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsIABPurpose4ConsentGiven: CustomVariableProvider {

    companion object {

        private var iabPurpose4ConsentGivenSource: (() -> Boolean)? = null

        fun setIABPurpose4ConsentGivenSource(source: (() -> Boolean)?) = synchronized(IsIABPurpose4ConsentGiven::class.java) {
            iabPurpose4ConsentGivenSource = source
        }
    }

    /**
     * The map is ignored; with no source set, or null passed to the setter, this returns "false".
     */
    override fun getValue(map: Map<String, Any>): String = synchronized(IsIABPurpose4ConsentGiven::class.java) {
        return iabPurpose4ConsentGivenSource?.invoke()?.toString() ?: false.toString()

    }

}
