/*
 * Holds the four aggregate managers produced by a single initializer run. The Factory's create
 * builds a UserProfileInitializer wired to the onEvent callback unless another initializer is
 * passed. The constructor then runs init once, synchronously, and copies each manager out of the
 * result into read-only properties. An exception thrown by init propagates out of the constructor,
 * so no instance is returned without all four managers set.
 */
package be.pellatix.advertising.userprofile

import android.content.Context
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent
import be.pellatix.advertising.userprofile.base.ConsentManager as BaseConsentManager
import be.pellatix.advertising.userprofile.base.EventsManager as BaseEventsManager
import be.pellatix.advertising.userprofile.base.IdManager as BaseIdManager
import be.pellatix.advertising.userprofile.base.UserProfileInitializer as BaseUserProfileInitializer
import be.pellatix.advertising.userprofile.base.UserSegmentsManager as BaseUserSegmentsManager

class UserProfileSDK {

    companion object Factory {
        /**
         * onEvent is used only to build the default initializer; when a custom initializer is
         * supplied, onEvent has no effect here.
         */
        fun create(
            applicationContext: Context,
            userProfileConfigs: List<UserProfileConfig>,
            onEvent: ((UserProfileSdkEvent) -> Unit)?,
            userProfileInitializer: BaseUserProfileInitializer<List<UserProfileConfig>> = UserProfileInitializer(
                onEvent = onEvent
            )
        ): UserProfileSDK = UserProfileSDK(
            applicationContext = applicationContext,
            userProfileConfigs = userProfileConfigs,
            userProfileInitializer = userProfileInitializer
        )
    }

    val consentManager: BaseConsentManager
    val userSegmentsManager: BaseUserSegmentsManager
    val eventsManager: BaseEventsManager
    val idManager: BaseIdManager

    constructor(
        applicationContext: Context,
        userProfileConfigs: List<UserProfileConfig>,
        userProfileInitializer: BaseUserProfileInitializer<List<UserProfileConfig>>
    ) {
        val result = userProfileInitializer.init(applicationContext, userProfileConfigs)
        consentManager = result.consentManager
        userSegmentsManager = result.userSegmentsManager
        eventsManager = result.eventsManager
        idManager = result.idManager
    }
}
