/*
 * Builds a UserProfileConsent from an untyped map by reading three fixed keys and turning each
 * value into a Boolean.
 */
package be.pellatix.advertising.userprofile.builder

import be.pellatix.advertising.userprofile.base.model.UserProfileConsent

object UserProfileConsentBuilder : Builder<Map<String, Any?>, UserProfileConsent> {

    override fun build(param: Map<String, Any?>): UserProfileConsent {
        // Each value is turned into text and parsed with toBoolean, which is true only for "true"
        // in any letter case. A missing key or a null value becomes the text "null" and so false,
        // as do values such as "1" or "yes".
        return UserProfileConsent(
                storeAndOrAccessInfoAllowed = param["storeAndOrAccessInfoAllowed"].toString().toBoolean(),
                createPersonalizedAdsProfileAllowed = param["createPersonalizedAdsProfileAllowed"].toString().toBoolean(),
                selectPersonalisedAdsAllowed = param["selectPersonalisedAdsAllowed"].toString().toBoolean()
        )
    }
}
