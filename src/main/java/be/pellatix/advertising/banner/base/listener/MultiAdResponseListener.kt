/*
 * Fans each ad response out to every registered listener, in the order they were added.
 */
package be.pellatix.advertising.banner.base.listener

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener

/**
 * A listener that contains multiple listeners.
 */
class MultiAdResponseListener : AdResponseListener {

    private val listeners = mutableListOf<AdResponseListener>()

    /**
     * Duplicates are not filtered, so a listener added twice receives each response twice.
     */
    fun addListener(listener: AdResponseListener) {
        listeners.add(listener)
    }

    override fun onAdResponse(adResponse: AdResponse) {
        listeners.forEach {
            it.onAdResponse(adResponse)
        }
    }

    companion object Factory {
        fun create(): MultiAdResponseListener = MultiAdResponseListener()
    }
}
