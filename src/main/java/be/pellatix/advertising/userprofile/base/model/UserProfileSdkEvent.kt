/*
 * A single sealed event type holds a map of user ids; because it is a plain class, instances
 * compare by reference.
 */
package be.pellatix.advertising.userprofile.base.model

sealed class UserProfileSdkEvent {
    class UserIdsUpdated(val userIds: Map<String, String>) : UserProfileSdkEvent()
}
