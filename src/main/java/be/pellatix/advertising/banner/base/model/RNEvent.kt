/*
 * Wraps an ad response as an event whose name is fixed by its subclass.
 */
package be.pellatix.advertising.banner.base.model

import be.pellatix.advertising.banner.base.AdResponse

sealed class RNEvent(val eventName: String) {
    data class Event(val event: AdResponse.Event) : RNEvent("onEvent")
    data class Failure(val errorMessage: AdResponse.Failure) : RNEvent("onFailure")

    companion object Events {
        /**
         * Returns the same two names the subclasses pass to the constructor; keep both in step
         * when adding a subclass.
         */
        fun getPossibleEvents(): List<String> {
            return listOf("onFailure", "onEvent")
        }
    }
}
