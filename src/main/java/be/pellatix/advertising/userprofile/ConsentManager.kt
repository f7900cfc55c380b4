/*
 * Keeps the most recent consent and fans it out: setConsent stores it, clears the segment cache,
 * forwards it to each manager in consentManagers, then asks the segments manager for segments
 * again. isDeviceClassAllowed reads the stored consent and returns false until a consent has been
 * set.
 */
package be.pellatix.advertising.userprofile

import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileConsent

class ConsentManager(
    private val userSegmentsManager: UserSegmentsManager,
    private val logger: Logger = Logger
) : ConsentReader(), be.pellatix.advertising.userprofile.base.ConsentManager {

    /**
     * Assigned from outside, so setConsent reaches only the managers in the list at the time of
     * each call.
     */
    var consentManagers = listOf<be.pellatix.advertising.userprofile.base.ConsentManager>()

    override fun addListener(listener: ConsentChangeListener) = Unit

    private var options: UserProfileConsent? = null

    override fun isDeviceClassAllowed(): Boolean {
        return options?.isDeviceClassAllowed ?: false
    }

    override fun setConsent(consent: UserProfileConsent) {
        options = consent
        userSegmentsManager.resetCache()
        consentManagers.forEach { it.setConsent(consent) }
        userSegmentsManager.segments()

        logger.d("Consent stored in shared preferences")
    }
}
