/*
 * Declares a handler that takes events of one UserProfileEvent subtype.
 */
package be.pellatix.advertising.userprofile.base

import be.pellatix.advertising.userprofile.base.model.UserProfileEvent

interface EventHandler<T : UserProfileEvent> {
    fun handleEvent(event: T)
}
