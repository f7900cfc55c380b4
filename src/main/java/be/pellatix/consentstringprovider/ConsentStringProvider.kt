/*
 * Holds consent answers for the app as optional lambdas in one shared object, registered through
 * the set methods. Nothing is cached: each read invokes whatever lambda is registered at that
 * moment, and a read before registration yields null. Setters take non-null lambdas, so a source
 * can be replaced but never cleared.
 */
package be.pellatix.consentstringprovider

object ConsentStringProvider {
    private var consentStringSource: (() -> String?)? = null
    private var cmpVersionSource: (() -> String?)? = null
    /**
     * Reads through getConsentStringSource() rather than the field; any exception thrown by the
     * lambda reaches the caller.
     */
    val consentString: String? get() = getConsentStringSource()?.invoke()
    /**
     * Null either when no source is registered or when the source returns null; the two cases look
     * the same here.
     */
    val cmpVersion: String? get() = cmpVersionSource?.invoke()
    /**
     * The category sources return a non-null Boolean, so invoking one with ?.invoke() gives null
     * only when it was never set.
     */
    private var isFunctionalConsentGivenSource: (() -> Boolean)? = null
    private var isAnalyticsConsentGivenSource: (() -> Boolean)? = null
    private var isContentRecommendationConsentGivenSource: (() -> Boolean)? = null
    private var isTargetedAdvertisingConsentGivenSource: (() -> Boolean)? = null
    private var isSocialMediaConsentGivenSource: (() -> Boolean)? = null
    private var isGamblingConsentGivenSource: (() -> Boolean)? = null
    private var isMarketingConsentGivenSource: (() -> Boolean)? = null

    private var iabConsentStringSource: (() -> String?)? = null
    /**
     * IAB purpose lambdas may themselves return null; only purposes 1, 2, 3, 4, 7, 9 and 10 have a
     * slot.
     */
    private var isIABPurpose1ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose2ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose3ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose4ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose7ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose9ConsentGiven: (() -> Boolean?)? = null
    private var isIABPurpose10ConsentGiven: (() -> Boolean?)? = null

    /**
     * Constant, unaffected by any setter or source.
     */
    fun getProviderVersion() = 190

    fun setCmpVersionSource(source: () -> String?) {
        cmpVersionSource = source
    }

    /**
     * Hands back the lambda itself, not its result; the caller decides when to invoke it.
     */
    fun getConsentStringSource(): (() -> String?)? = consentStringSource

    fun setConsentStringSource(source: () -> String?) {
        consentStringSource = source
    }

    fun getIABConsentStringSource(): (() -> String?)? = iabConsentStringSource

    fun setIABConsentStringSource(source: () -> String?) {
        iabConsentStringSource = source
    }

    fun setIsFunctionalConsentGivenSource(source: () -> Boolean) {
        isFunctionalConsentGivenSource = source
    }

    fun getIsFunctionalConsentGivenSource(): (() -> Boolean)? = isFunctionalConsentGivenSource

    fun setIsAnalyticsConsentGivenSource(source: () -> Boolean) {
        isAnalyticsConsentGivenSource = source
    }

    fun getIsAnalyticsConsentGivenSource(): (() -> Boolean)? = isAnalyticsConsentGivenSource

    fun setIsContentRecommendationConsentGivenSource(source: () -> Boolean) {
        isContentRecommendationConsentGivenSource = source
    }

    /**
     * Despite the name, returns the source lambda, like the other get...Source methods.
     */
    fun getIsContentRecommendationConsentGiven(): (() -> Boolean)? = isContentRecommendationConsentGivenSource

    fun setIsTargetedAdvertisingConsentGivenSource(source: () -> Boolean) {
        isTargetedAdvertisingConsentGivenSource = source
    }

    fun getIsTargetedAdvertisingConsentGivenSource(): (() -> Boolean)? = isTargetedAdvertisingConsentGivenSource

    fun setIsSocialMediaConsentGivenSource(source: () -> Boolean) {
        isSocialMediaConsentGivenSource = source
    }

    fun getIsSocialMediaConsentGivenSource(): (() -> Boolean)? = isSocialMediaConsentGivenSource

    fun setIsGamblingConsentGivenSource(source: () -> Boolean) {
        isGamblingConsentGivenSource = source
    }

    fun getIsGamblingConsentGivenSource(): (() -> Boolean)? = isGamblingConsentGivenSource

    /**
     * Gambling is the only category with an invoking helper; other categories must be invoked
     * through their getters.
     */
    fun isGamblingConsentGiven(): Boolean? {
        return isGamblingConsentGivenSource?.invoke()
    }

    fun setIsMarketingConsentGivenSource(source: () -> Boolean) {
        isMarketingConsentGivenSource = source
    }

    fun getIsMarketingConsentGivenSource(): (() -> Boolean)? = isMarketingConsentGivenSource

    fun setIsIABPurpose1ConsentGiven(source: () -> Boolean?) {
        isIABPurpose1ConsentGiven = source
    }

    fun getIsIABPurpose1ConsentGiven(): (() -> Boolean?)? = isIABPurpose1ConsentGiven

    /**
     * Example: no source set gives null, a source returning null also gives null; only a source
     * answering true or false yields a non-null result.
     */
    fun isIABPurpose1ConsentGiven(): Boolean? {
        return isIABPurpose1ConsentGiven?.invoke()
    }

    fun setIsIABPurpose2ConsentGiven(source: () -> Boolean?) {
        isIABPurpose2ConsentGiven = source
    }

    fun getIsIABPurpose2ConsentGiven(): (() -> Boolean?)? = isIABPurpose2ConsentGiven

    fun isIABPurpose2ConsentGiven(): Boolean? {
        return isIABPurpose2ConsentGiven?.invoke()
    }

    fun setIsIABPurpose3ConsentGiven(source: () -> Boolean?) {
        isIABPurpose3ConsentGiven = source
    }

    fun getIsIABPurpose3ConsentGiven(): (() -> Boolean?)? = isIABPurpose3ConsentGiven

    fun isIABPurpose3ConsentGiven(): Boolean? {
        return isIABPurpose3ConsentGiven?.invoke()
    }

    fun setIsIABPurpose4ConsentGiven(source: () -> Boolean?) {
        isIABPurpose4ConsentGiven = source
    }

    fun getIsIABPurpose4ConsentGiven(): (() -> Boolean?)? = isIABPurpose4ConsentGiven

    fun isIABPurpose4ConsentGiven(): Boolean? {
        return isIABPurpose4ConsentGiven?.invoke()
    }

    fun setIsIABPurpose7ConsentGiven(source: () -> Boolean?) {
        isIABPurpose7ConsentGiven = source
    }

    fun getIsIABPurpose7ConsentGiven(): (() -> Boolean?)? = isIABPurpose7ConsentGiven

    fun isIABPurpose7ConsentGiven(): Boolean? {
        return isIABPurpose7ConsentGiven?.invoke()
    }

    fun setIsIABPurpose9ConsentGiven(source: () -> Boolean?) {
        isIABPurpose9ConsentGiven = source
    }

    fun getIsIABPurpose9ConsentGiven(): (() -> Boolean?)? = isIABPurpose9ConsentGiven

    fun isIABPurpose9ConsentGiven(): Boolean? {
        return isIABPurpose9ConsentGiven?.invoke()
    }

    fun setIsIABPurpose10ConsentGiven(source: () -> Boolean?) {
        isIABPurpose10ConsentGiven = source
    }

    fun getIsIABPurpose10ConsentGiven(): (() -> Boolean?)? = isIABPurpose10ConsentGiven

    /**
     * Like the other purpose helpers, it calls the lambda afresh each time, so repeated calls can
     * differ when the source's state changes.
     */
    fun isIABPurpose10ConsentGiven(): Boolean? {
        return isIABPurpose10ConsentGiven?.invoke()
    }
}
