/*
 * Subscription status of one game, as shown to callers.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push

public enum class AmaliaGamePushState {
    Subscribed,
    Unsubscribed,
    Disabled,
}
