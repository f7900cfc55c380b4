/*
 * Reports the Cxense user id and copies consent into the SDK's consent settings. Both depend on
 * the same ConsentReader, and onChange must run after consent changes for the SDK settings to
 * follow it.
 */
package be.pellatix.advertising.cxense

import android.content.Context

import be.pellatix.advertising.userprofile.base.ConsentChangeListener
import be.pellatix.advertising.userprofile.base.ConsentReader
import be.pellatix.advertising.userprofile.base.IdManager
import be.pellatix.advertising.userprofile.base.model.UserProfileIdType

import io.piano.android.cxense.CxenseSdk

class CxenseIdManager(
    private val cxenseSdk: CxenseSdk,
    private val consentReader: ConsentReader
) : IdManager, ConsentChangeListener {

    /**
     * Without consent the map is empty, so no Cxense id leaves this manager. With consent it holds
     * one entry, keyed by the CXENSE id type name.
     */
    override fun getUserIds(): Map<String, String> = if (consentReader.hasConsent) {
        mapOf(UserProfileIdType.CXENSE.toString() to cxenseSdk.userId)
    } else {
        emptyMap()
    }

    /**
     * External ids are ignored.
     */
    override fun setExternalUserIds(externalUserIds: Map<String, String>, context: Context) {}

    /**
     * Consent is always required and every allowance flag follows the single hasConsent value,
     * so the SDK is either fully allowed or fully restricted.
     */
    override fun onChange() {
        cxenseSdk.configuration.consentSettings.run {
            consentRequired(true)
            pvAllowed(consentReader.hasConsent)
            segmentAllowed(consentReader.hasConsent)
            adAllowed(consentReader.hasConsent)
            recsAllowed(consentReader.hasConsent)
        }
    }
}
