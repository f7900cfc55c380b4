/*
 * Wires the in-house data profile from its config. One consent manager serves both as the API's
 * ConsentReader and as the source of change events, and the API is registered with it, so
 * withdrawn consent clears the cached ids. The id manager gets the same API and consent manager,
 * while the segments and events managers are built with no dependencies. All four managers are
 * returned in the InitializationResult.
 */
package be.pellatix.advertising.inhousedata

import android.content.Context

import be.pellatix.advertising.inhousedata.model.InHouseDataEnvironment
import be.pellatix.advertising.userprofile.base.UserProfileInitializer
import be.pellatix.advertising.userprofile.base.cache.CacheManager
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig

/**
 * The factory is a parameter with a default, so a different factory can supply the API object.
 */
class InHouseDataUserProfileInitializer(private val profileAPIFactory: InHouseDataProfileAPI.Companion.Factory = InHouseDataProfileAPI.Companion.Factory()
) : UserProfileInitializer<UserProfileConfig.InHouseData> {
    override fun init(
        applicationContext: Context,
        config: UserProfileConfig.InHouseData,
    ): InitializationResult {
        val environment = InHouseDataEnvironment.from(config.environment)
        val apiKey = config.apiKey
        val cacheManager = CacheManager(applicationContext)

        val inHouseDataConsentManager = InHouseDataConsentManager()
        val inHouseProfileAPI = profileAPIFactory.create(
            environment,
            apiKey,
            cacheManager,
            InHouseRotatingIdManager(config),
            inHouseDataConsentManager
        )

        inHouseDataConsentManager.addListener(inHouseProfileAPI)

        val inHouseDataUserSegmentsManager =
            InHouseDataUserSegmentsManager()
        val inHouseDataEventsManager = InHouseDataEventsManager()
        val inHouseDataIdManager =
            InHouseDataIdManager(inHouseProfileAPI, inHouseDataConsentManager)

        return InitializationResult(
            inHouseDataConsentManager,
            inHouseDataUserSegmentsManager,
            inHouseDataEventsManager,
            inHouseDataIdManager
        )
    }
}
