package be.pellatix.advertising.banner.base

import be.pellatix.advertising.banner.base.annotation.InDocumentation

/**
 * Listens to [AdResponse]s of an ad.
 */
fun interface AdResponseListener {
    /**
     * Called for every [AdResponse] of an ad.
     *
     * @param adResponse The event or failure.
     */
    @InDocumentation
    fun onAdResponse(adResponse: AdResponse)

    /**
     * Releases the listener. Does nothing by default.
     */
    fun destroy() {
    }
}
