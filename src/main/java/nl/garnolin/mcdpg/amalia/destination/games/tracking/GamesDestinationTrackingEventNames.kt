/*
 * Holds the interaction event names for games destination tracking. Each one wraps a fixed
 * snake_case string in an AmaliaInteractionTrackingEventName shared as a singleton value.
 */
package nl.garnolin.mcdpg.amalia.destination.games.tracking

import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventName

object GamesDestinationTrackingEventNames {
    val ScreenInfo = AmaliaInteractionTrackingEventName("screen_info")
    val TeaserClick = AmaliaInteractionTrackingEventName("teaser_click")
    val PushSubscriptionChange = AmaliaInteractionTrackingEventName("push_subscription_change")
    val TodayExploreCtaClicked = AmaliaInteractionTrackingEventName("today_explore_cta_clicked")
}
