/*
 * Keeps the most recent consent in memory and answers both consent checks from it. Before the
 * first setConsent call, both hasConsent and isDeviceClassAllowed return false.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentManager
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.model.UserProfileConsent

class CxenseConsentManager: ConsentReader(), ConsentManager {
    private val consentChangeListeners = arrayListOf<ConsentChangeListener>()
    private var consent: UserProfileConsent? = null

    override fun setConsent(consent: UserProfileConsent) {
        this.consent = consent
        // The field is written before any listener runs, so a listener that reads hasConsent in
        // onChange sees the new value. Listeners are called in the order they were added, and one
        // added twice is called twice.
        this.consentChangeListeners.map { it.onChange() }
    }

    override fun addListener(listener: ConsentChangeListener) {
        this.consentChangeListeners.add(listener)
    }

    override val hasConsent: Boolean
        get() = consent?.isCxenseAllowed ?: false

    override fun isDeviceClassAllowed(): Boolean {
        return consent?.isDeviceClassAllowed ?: false
    }

}
