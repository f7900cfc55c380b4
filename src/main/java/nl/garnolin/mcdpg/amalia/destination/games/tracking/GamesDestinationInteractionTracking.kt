/*
 * Turns games-destination screen views and user actions into interaction tracking events and sends
 * them on. Every public method gets a builder from the injected factory, with the GamesDestination
 * origin and the fixed screen name "games_destination". It adds parameters specific to that
 * method, builds the event and passes it to the private dispatch. The three screen-view methods
 * share one helper that adds page parameters under the ScreenInfo name. The teaser, push and
 * generic methods create their builders directly. The class keeps no state between calls beyond
 * its two injected collaborators.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking

import nl.garnolin.mcdpg.amalia.tracking.data.AmaliaTrackingEventOrigin
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilder
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

class GamesDestinationInteractionTracking(
    private val dispatcher: MCDPGTrackingDispatcher,
    private val trackingEventBuilderFactory: AmaliaInteractionTrackingEventBuilderFactory
) {

    /**
     * Builds the same event as onBundleScreenInfo, so the screens are told apart only by the page
     * parameters the caller passes.
     */
    fun onScreenInfo(pageType: String, pageCategory: String, pageScreenName: String) {
        dispatch(
            createDefaultScreenInfoEventBuilder(pageType, pageCategory, pageScreenName).build()
        )
    }

    fun onGameDetailScreenInfo(
        pageType: String,
        pageCategory: String,
        pageScreenName: String,
        gameId: String
    ) {
        dispatch(
            createDefaultScreenInfoEventBuilder(pageType, pageCategory, pageScreenName).apply {
                // Game detail views keep the ScreenInfo name and page parameters and only add the
                // game id.
                withGameDetailParameters(
                    gameId = gameId
                )
            }.build()
        )
    }

    fun onBundleScreenInfo(pageType: String, pageCategory: String, pageScreenName: String) {
        dispatch(
            createDefaultScreenInfoEventBuilder(pageType, pageCategory, pageScreenName).build()
        )
    }

    /**
     * Positions are passed through unchanged, so the caller decides the numbering. The bundle
     * reducer, for example, sends one-based positions and -1 for an item it cannot find.
     */
    fun onTeaserClick(
        positionItemInList: Int,
        positionListInPage: Int,
        list: String,
        type: String,
        contentId: String
    ) {
        dispatch(
            trackingEventBuilderFactory.create(
                origin = AmaliaTrackingEventOrigin.GamesDestination,
                name = GamesDestinationTrackingEventNames.TeaserClick,
                screenName = "games_destination"
            ).apply {
                withTeaserParameters(
                    contentId = contentId,
                    list = list,
                    positionItemInList = positionItemInList,
                    positionListInPage = positionListInPage,
                    type = type
                )
            }.build()
        )
    }

    fun onPushSubscriptionChange(gameUrn: String, isSubscribed: Boolean) {
        dispatch(
            trackingEventBuilderFactory.create(
                origin = AmaliaTrackingEventOrigin.GamesDestination,
                name = GamesDestinationTrackingEventNames.PushSubscriptionChange,
                screenName = "games_destination"
            ).apply { withPushChangedParameters(gameUrn, isSubscribed) }.build()
        )
    }

    /**
     * Sends any caller-supplied event name with only the origin and screen name, and no extra
     * parameters.
     */
    fun onInteractionEvent(eventName: AmaliaInteractionTrackingEventName) {
        dispatch(
            trackingEventBuilderFactory.create(
                origin = AmaliaTrackingEventOrigin.GamesDestination,
                name = eventName,
                screenName = "games_destination"
            ).build()
        )
    }

    private fun createDefaultScreenInfoEventBuilder(
        pageType: String,
        pageCategory: String,
        pageScreenName: String
    ): AmaliaInteractionTrackingEventBuilder {
        return trackingEventBuilderFactory.create(
            origin = AmaliaTrackingEventOrigin.GamesDestination,
            name = GamesDestinationTrackingEventNames.ScreenInfo,
            screenName = "games_destination"
        ).apply { withPageParameters(pageType, pageCategory, pageScreenName) }
    }

    /**
     * Every event leaves through this method, so the conversion to the dispatcher's event type
     * happens in one place.
     */
    private fun dispatch(event: AmaliaInteractionTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }
}
