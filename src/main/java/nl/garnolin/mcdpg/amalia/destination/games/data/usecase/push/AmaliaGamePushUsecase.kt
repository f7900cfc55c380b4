/*
 * Reports whether a game's push subscription is active and lets callers subscribe or unsubscribe,
 * with everything gated by the settings flag for push subscriptions. getPushStateFlow either turns
 * the provider's subscription flow into the three-state enum or emits a single Disabled value.
 * subscribe and unsubscribe both go through runIfPushEnabled, which returns a failure with the
 * shared disabled exception instead of calling the provider. Provider results become AmaliaResult
 * values, and each provider call wraps the game URN string in MCDPGTagUrn.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

public class AmaliaGamePushUsecase(
    private val pushSubscriptionProvider: MCDPGPushSubscriptionProvider,
    private val settings: AmaliaDestinationGamesDataSettings,
) {
    public fun getPushStateFlow(gameUrn: String): Flow<AmaliaGamePushState> {
        // The flag is read once, when the flow is built, so an already returned flow does not
        // follow later changes to the setting.
        return when (settings.isPushNotificationSubscriptionEnabled) {
            true -> isSubscribed(gameUrn)
            // Collectors get exactly one Disabled value, and then the flow completes.
            false -> flowOf(AmaliaGamePushState.Disabled)
        }
    }

    private fun isSubscribed(gameUrn: String): Flow<AmaliaGamePushState> {
        return pushSubscriptionProvider
            .isSubscribedFlow(MCDPGTagUrn(gameUrn))
            .map { result ->
                when (result) {
                    is MCDPGPushSubscriptionResult.Success -> {
                        // data is the subscribed boolean: true maps to Subscribed, false to
                        // Unsubscribed.
                        if (result.data) {
                            AmaliaGamePushState.Subscribed
                        } else {
                            AmaliaGamePushState.Unsubscribed
                        }
                    }
                    // A failed lookup is shown as not subscribed
                    is MCDPGPushSubscriptionResult.Failure -> AmaliaGamePushState.Unsubscribed
                }
            }
    }

    public suspend fun subscribe(gameUrn: String): AmaliaResult<Unit> =
        runIfPushEnabled {
            // Only subscribe passes a namespace (Games); unsubscribe identifies the subscription
            // by URN alone.
            pushSubscriptionProvider
                .subscribe(
                    urn = MCDPGTagUrn(urn = gameUrn),
                    namespace = MCDPGPushSubscriptionNamespace.Games,
                )
                .toAmaliaResult()
        }

    public suspend fun unsubscribe(gameUrn: String): AmaliaResult<Unit> =
        runIfPushEnabled {
            pushSubscriptionProvider
                .unsubscribe(urn = MCDPGTagUrn(urn = gameUrn))
                .toAmaliaResult()
        }

    private suspend fun runIfPushEnabled(block: suspend () -> AmaliaResult<Unit>): AmaliaResult<Unit> {
        // The flag is checked on every call, before the block runs, so a disabled setting never
        // reaches the provider.
        return when (settings.isPushNotificationSubscriptionEnabled) {
            true -> block()
            // Each disabled call returns the same exception instance, so callers can recognise it
            // by identity.
            false -> AmaliaResult.Failure(AmaliaGamePushDisabledException)
        }
    }

    private fun MCDPGPushSubscriptionResult<Unit>.toAmaliaResult(): AmaliaResult<Unit> {
        // The Unit payload is dropped, and a failure keeps the provider's exception e unchanged.
        return when (this) {
            is MCDPGPushSubscriptionResult.Success -> AmaliaResult.Success(Unit)
            is MCDPGPushSubscriptionResult.Failure -> AmaliaResult.Failure(e)
        }
    }
}
