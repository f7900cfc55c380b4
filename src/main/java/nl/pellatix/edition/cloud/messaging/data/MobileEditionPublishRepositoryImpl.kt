/*
 * Holds the last published edition info in memory and delegates observer handling to a private
 * ObservableBase, which is notified only when a set value differs from the one held.
 */
package nl.pellatix.edition.cloud.messaging.data

import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase

import javax.inject.Inject

class MobileEditionPublishRepositoryImpl private constructor(
    private val observable: ObservableBase,
) : MobileEditionPublishRepository, Observable by observable {

    @Inject constructor() : this(ObservableBase())

    private var lastEditionPublishInfo: MobileEditionPublishedInfo? = null

    override fun setLastEditionPublishInfo(info: MobileEditionPublishedInfo?) {
        // Data-class equality applies, so setting an equal copy or a second null notifies no one.
        if (lastEditionPublishInfo != info) {
            lastEditionPublishInfo = info

            observable.notifyObservers()
        }
    }
}
