/*
 * Turns a registered Boolean lambda into the "true" or "false" string Tag Manager asks for; the
 * lambda lives in the companion, so every instance reads it.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsIABPurpose9ConsentGiven: CustomVariableProvider {

    companion object {

        private var iabPurpose9ConsentGivenSource: (() -> Boolean)? = null

        fun setIABPurpose9ConsentGivenSource(source: (() -> Boolean)?) = synchronized(IsIABPurpose9ConsentGiven::class.java) {
            iabPurpose9ConsentGivenSource = source
        }
    }

    /**
     * Falls back to "false" when no source is registered.
     */
    override fun getValue(map: Map<String, Any>): String = synchronized(IsIABPurpose9ConsentGiven::class.java) {
        return iabPurpose9ConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
