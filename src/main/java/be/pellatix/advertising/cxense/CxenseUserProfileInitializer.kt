/*
 * Sets up the Cxense SDK from a config and wires the managers that the user profile layer uses.
 * One SDK and one consent manager are shared by all four results. The id manager is subscribed to
 * consent changes before anything is returned.
 */
package be.pellatix.advertising.cxense

import android.content.Context

import be.pellatix.advertising.cxense.eventhandlers.CxenseConsentManager
import be.pellatix.advertising.userprofile.base.UserProfileInitializer
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig

import java.util.concurrent.TimeUnit

/**
 * When isDebuggable is true, queued events are dispatched every 10 seconds.
 */
class CxenseUserProfileInitializer(
    private val cxenseSdkFactory: CxenseSdkFactory = CxenseSdkFactory,
    private val isDebuggable: Boolean = false
) : UserProfileInitializer<UserProfileConfig.Cxense> {

    override fun init(applicationContext: Context, config: UserProfileConfig.Cxense): InitializationResult {
        val cxenseSdk = cxenseSdkFactory.create()

        // Credentials are set on the SDK configuration before any manager is created from it.
        cxenseSdk.configuration.credentialsProvider = CxenseCredentialProvider(
            cxUser = config.username,
            cxApiKey = config.apiKey
        )

        if (isDebuggable) {
            cxenseSdk.configuration.dispatchPeriod(10, TimeUnit.SECONDS)
        }

        // The same consent manager is returned and is read by the id, segments and events
        // managers.
        val consentManager = CxenseConsentManager()

        val cxenseIdManager = CxenseIdManager(cxenseSdk, consentManager)
        // Subscribing lets onChange copy consent into the SDK settings whenever listeners are
        // notified.
        consentManager.addListener(cxenseIdManager)

        return InitializationResult(
            consentManager = consentManager,
            userSegmentsManager = CxenseUserSegmentsManager(
                cxenseSdk,
                consentManager,
                persistedQueryIds = config.persistedQueryIds,
                siteGroupIds = config.siteGroupIds
            ),
            eventsManager = CxenseEventsManager(cxenseSdk, consentManager),
            idManager = cxenseIdManager
        )
    }
}
