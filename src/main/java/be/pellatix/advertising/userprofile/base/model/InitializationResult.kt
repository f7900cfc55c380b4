/*
 * Groups four manager references into one value; as a data class it gets equals, hashCode, copy
 * and destructuring in the order the properties are declared.
 */
package be.pellatix.advertising.userprofile.base.model

import be.pellatix.advertising.userprofile.base.ConsentManager
import be.pellatix.advertising.userprofile.base.EventsManager
import be.pellatix.advertising.userprofile.base.IdManager
import be.pellatix.advertising.userprofile.base.UserSegmentsManager

data class InitializationResult(
    val consentManager: ConsentManager,
    val userSegmentsManager: UserSegmentsManager,
    val eventsManager: EventsManager,
    val idManager: IdManager
)
