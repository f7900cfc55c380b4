/*
 * Keeps the latest user profile consent in memory and tells every registered listener each time a
 * new consent is set; both consent checks answer false until one has been set.
 */
package be.pellatix.advertising.inhousedata

import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentManager
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.model.UserProfileConsent

class InHouseDataConsentManager : ConsentReader(), ConsentManager {

    private var consent: UserProfileConsent? = null
    private var consentChangeListeners: ArrayList<ConsentChangeListener> = arrayListOf()

    override fun setConsent(consent: UserProfileConsent) {
        this.consent = consent
        // Listeners run in registration order only after the field is updated, so each sees the
        // new consent.
        consentChangeListeners.map { it.onChange() }
    }

    override fun addListener(listener: ConsentChangeListener) {
        consentChangeListeners.add(listener)
    }

    /**
     * Reads only the isDmoiAllowed flag of the stored consent.
     */
    override val hasConsent: Boolean
        get() = consent?.isDmoiAllowed ?: false

    override fun isDeviceClassAllowed(): Boolean = consent?.isDeviceClassAllowed ?: false
}
