/*
 * Bridges consent values held by ConsentStringProvider to React Native JavaScript as a native
 * module. Each getter looks up a registered source in ConsentStringProvider and either resolves
 * the caller's promise with that source's result or rejects with code "404" when the lookup
 * returns null. Each setter registers a lambda that returns the fixed value passed from
 * JavaScript, so a later getter call for the same consent resolves with it. ConsentStringProvider
 * is the only shared state, reached statically, and the native platform can fill it as well as
 * these setters. A getter keeps rejecting until its source lookup returns something non-null.
 */
package be.pellatix

import be.pellatix.consentstringprovider.ConsentStringProvider
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class RNPellatixConsentStringProviderModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds this module under this exact name, so changing it breaks every caller that
     * looks it up.
     */
    override fun getName(): String {
        return "RNPellatixConsentStringProvider"
    }

    @ReactMethod
    fun getProviderVersion(promise: Promise) {
        promise.resolve(ConsentStringProvider.getProviderVersion())
    }

    /**
     * Null and empty results are rejected here, unlike the other getters, so JavaScript only ever
     * receives a non-empty string.
     */
    @ReactMethod
    fun getConsentString(promise: Promise) {
        // The source is a function, not a stored string, so it is invoked on every call and
        // reflects the platform's current value. The if/else evaluates to Unit, which is non-null,
        // so the elvis branch runs only when no source is registered, never after a resolve or
        // reject.
        ConsentStringProvider.getConsentStringSource()?.let {
            val source = it.invoke()
            // Example: a registered source returning "" rejects with "404", the same code used
            // when no source is set, so callers must read the message to tell the cases apart.
            if (source.isNullOrEmpty()) {
                promise.reject("404", "Consent string source has been set, by it returns an empty string by the platform")
            } else {
                promise.resolve(source)
            }
        } ?: run {
            promise.reject("404", "Consent string source has not been set by platform. (ConsentStringProvider.setConsentStringSource{})")
        }
    }

    /**
     * Whatever the source returns is resolved as-is, including null or an empty string, with no
     * check like the one in getConsentString.
     */
    @ReactMethod
    fun getIABConsentString(promise: Promise) {
        ConsentStringProvider.getIABConsentStringSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "IAB Consent string source has not been set by platform. (ConsentStringProvider.setIABConsentStringSource{})")
        }
    }

    /**
     * This getter and the ones below share one pattern: the source is invoked per call, its result
     * is resolved unchecked, and "404" means only that the lookup returned null.
     */
    @ReactMethod
    fun isFunctionalConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsFunctionalConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isFunctionalConsentGivenSource has not been set by platform.")
        }
    }
    @ReactMethod
    fun isAnalyticsConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsAnalyticsConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isAnalyticsConsentGivenSource has not been set by platform.")
        }
    }

    @ReactMethod
    fun isContentRcommendationConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsContentRecommendationConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isContentRcommendationConsentGivenSource has not been set by platform.")
        }
    }

    @ReactMethod
    fun isGamblingConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsGamblingConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isGamblingConsentGivenSource has not been set by platform.")
        }
    }

    @ReactMethod
    fun isTargetedAdvertisingConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsTargetedAdvertisingConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isTargetedAdvertisingConsentGivenSource has not been set by platform.")
        }
    }
    @ReactMethod
    fun isSocialMediaConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsSocialMediaConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isSocialMediaConsentGivenSource has not been set by platform.")
        }
    }

    @ReactMethod
    fun isMarketingConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsMarketingConsentGivenSource()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isMarketingConsentGivenSource has not been set by platform.")
        }
    }

    /**
     * The IAB purpose getters and setters cover purposes 1, 2, 3, 4, 7, 9 and 10 only; other
     * purpose numbers have no method in this module.
     */
    @ReactMethod
    fun isIABPurpose1ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose1ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose1ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose2ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose2ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose2ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose3ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose3ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose3ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose4ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose4ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose4ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose7ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose7ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose7ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose9ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose9ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose9ConsentGiven has not been set by platform.")
        }
    }

    @ReactMethod
    fun isIABPurpose10ConsentGiven(promise: Promise) {
        ConsentStringProvider.getIsIABPurpose10ConsentGiven()?.let {
            promise.resolve(it.invoke())
        } ?: run {
            promise.reject("404", "isIABPurpose10ConsentGiven has not been set by platform.")
        }
    }

    /**
     * This reads the cmpVersion property rather than invoking a source function. A null value
     * rejects, and any other value is resolved as-is.
     */
    @ReactMethod
    fun getCMPVersion(promise: Promise) {
        ConsentStringProvider.cmpVersion?.let {
            promise.resolve(it)
        } ?: run {
            promise.reject("404", "Consent string source has not been set by platform. (ConsentStringProvider.setCMPverions{})")
        }
    }

    /**
     * Setters take no promise, so the JavaScript call returns nothing and gives no confirmation.
     * The lambda captures consent at call time. For example, after
     * setFunctionalConsentGiven(false), isFunctionalConsentGiven resolves false for as long as
     * this lambda stays registered.
     */
    @ReactMethod
    fun setFunctionalConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsFunctionalConsentGivenSource { consent }
    }

    @ReactMethod
    fun setAnalyticsConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsAnalyticsConsentGivenSource { consent }
    }

    @ReactMethod
    fun setContentRecommendationConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsContentRecommendationConsentGivenSource { consent }
    }

    @ReactMethod
    fun setGamblingConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsGamblingConsentGivenSource { consent }
    }

    @ReactMethod
    fun setTargetedAdvertisingConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsTargetedAdvertisingConsentGivenSource { consent }
    }

    @ReactMethod
    fun setSocialMediaConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsSocialMediaConsentGivenSource { consent }
    }

    @ReactMethod
    fun setMarketingConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsMarketingConsentGivenSource { consent }
    }

    /**
     * This mirrors isIABPurpose1ConsentGiven: the registered lambda is what that getter later
     * invokes, so a value set here is read back there.
     */
    @ReactMethod
    fun setIABPurpose1ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose1ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose2ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose2ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose3ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose3ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose4ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose4ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose7ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose7ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose9ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose9ConsentGiven { consent }
    }

    @ReactMethod
    fun setIABPurpose10ConsentGiven(consent: Boolean) {
        ConsentStringProvider.setIsIABPurpose10ConsentGiven { consent }
    }

    /**
     * The version string is captured into a lambda in the same way as the consent setters, and the
     * registration goes through setCmpVersionSource.
     */
    @ReactMethod
    fun setCMPVersion(version: String){
        ConsentStringProvider.setCmpVersionSource { version }
    }
}
