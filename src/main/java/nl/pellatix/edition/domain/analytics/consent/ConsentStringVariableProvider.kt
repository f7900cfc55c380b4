/*
 * Hands Google Tag Manager a consent string produced by a function that the companion holds for
 * the whole process.
 */
package nl.pellatix.edition.domain.analytics.consent

import androidx.annotation.Keep
import com.google.android.gms.tagmanager.CustomVariableProvider

/**
 * Class that is needed for GTM to implement.
 */
@Keep
class ConsentStringVariableProvider : CustomVariableProvider {

    /**
     * Shares the setter's lock on the class object, so a replacement never races a read.
     */
    override fun getValue(map: Map<String, Any>) = synchronized(ConsentStringVariableProvider::class.java) {
        consentStringSource?.invoke() ?: ""
    }

    companion object {
        private var consentStringSource: (() -> String)? = null
        fun setConsentStringSource(consentStringSource: (() -> String)?) =
            synchronized(ConsentStringVariableProvider::class.java) {
                this@Companion.consentStringSource = consentStringSource
            }
    }
}
