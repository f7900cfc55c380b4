/*
 * Shows a rewarded ad through GameAdContainer and turns its events into two callbacks: one when
 * the ad is first ready, one saying whether the reward was granted.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.container.state

import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdContainer
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdContainerEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.ad.GameAdType
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent

@Composable
@Suppress("FunctionNaming")
internal fun RewardedGameAd(
    config: AmaliaGameConfig,
    onAdStarted: () -> Unit,
    onAdReward: (TransmittableGameEvent.AdBreakEnded.Type) -> Unit
) {
    GameAdContainer(
        gameConfig = config,
        adType = GameAdType.Rewarded,

        onEvent = {
            when (it) {
                // Events other than the three matched here are ignored.
                GameAdContainerEvent.FirstTimeReady -> onAdStarted()
                GameAdContainerEvent.Completed -> onAdReward(TransmittableGameEvent.AdBreakEnded.Type.RewardGranted)
                // An ad error goes to the same callback as completion, marked RewardRejected
                // instead of RewardGranted.
                GameAdContainerEvent.Error -> onAdReward(TransmittableGameEvent.AdBreakEnded.Type.RewardRejected)
                else -> Unit
            }
        }
    )
}
