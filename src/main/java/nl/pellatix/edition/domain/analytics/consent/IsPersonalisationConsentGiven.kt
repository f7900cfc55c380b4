/*
 * Answers Tag Manager lookups with "true" or "false" by running a Boolean lambda kept in the
 * companion and set from outside.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

@Keep
class IsPersonalisationConsentGiven : CustomVariableProvider {

    companion object {

        private var personalisationConsentGivenSource: (() -> Boolean)? = null

        fun setPersonalisationConsentGivenSource(source: (() -> Boolean)?) =
            synchronized(IsPersonalisationConsentGiven::class.java) {
                personalisationConsentGivenSource = source
            }
    }

    /**
     * Passing null to the setter clears the source, after which this returns "false" again.
     */
    override fun getValue(map: Map<String, Any>): String = synchronized(IsPersonalisationConsentGiven::class.java) {
        return personalisationConsentGivenSource?.invoke()?.toString() ?: false.toString()
    }

}
