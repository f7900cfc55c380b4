/*
 * Sets up the ad SDK and keeps one random UUID page view ID per PageViewType, which stays fixed
 * until it is regenerated.
 */
package nl.pellatix.edition.integration

import android.content.Context
import be.pellatix.advertising.banner.Config
import be.pellatix.advertising.banner.config.Environment
import be.pellatix.advertising.banner.config.InitialisationOption
import be.pellatix.advertising.banner.config.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.data.AdvertisementRepository
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import unnamed.AdvertisementImageLoader
import unnamed.temptationEvent

class AdvertisementRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val initialisationOptions: List<InitialisationOption>
) : AdvertisementRepository {
    /**
     * Feed and Article get IDs at construction; any other type gets one on its first request.
     */
    private val pageViewIds: MutableMap<PageViewType, String> = mutableMapOf(
        PageViewType.Feed to UUID.randomUUID().toString(),
        PageViewType.Article to UUID.randomUUID().toString()
    )

    /**
     * Creates the SDK Config with the production environment and the platform name from resources.
     * SDK tracking events are sent to the dispatcher as temptation events.
     */
    override fun initialize(analyticsDispatcher: AnalyticsDispatcher) {
        Config(
            context = context,
            platform = Platform(context.getString(R.string.advertisement_profile_name)),
            environment = Environment.PRODUCTION,
            initialisationOptions = initialisationOptions,
            imageLoader = AdvertisementImageLoader(context),
            trackingCallback = { event ->
                analyticsDispatcher.temptationEvent(event.name, event.parameters)
            }
        )
    }

    /**
     * A missing type goes through regeneratePageViewId, which stores the new ID, so later calls
     * return the same value.
     */
    override fun getPageViewId(type: PageViewType): String =
        pageViewIds[type] ?: regeneratePageViewId(type)

    /**
     * Replaces the stored ID, so later getPageViewId calls for this type return the new UUID.
     */
    override fun regeneratePageViewId(type: PageViewType): String {
        return UUID.randomUUID().toString().also { pageViewIds[type] = it }
    }
}
