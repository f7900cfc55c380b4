/*
 * Observable holder for the last published edition info, set by callers.
 */
package nl.pellatix.edition.cloud.messaging.data

import nl.pellatix.common.observer.Observable

interface MobileEditionPublishRepository : Observable {
    fun setLastEditionPublishInfo(info: MobileEditionPublishedInfo?)
}
