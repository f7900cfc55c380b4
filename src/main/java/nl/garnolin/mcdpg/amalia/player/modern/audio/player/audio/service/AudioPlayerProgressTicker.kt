/*
 * Turns a Media3 Player into a stream of progress values by polling it every 250 ms for as long as
 * the ticker is not disposed. start builds the flow only once and returns it; a second call, or
 * any call after dispose, logs and returns null. dispose only sets a flag, so a collected flow
 * completes once its current delay ends and the loop checks again.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service

import androidx.media3.common.Player
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaProgress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

/**
 * Class that handles ticks to emit updates to the progress from the [Player] as a [Flow].
 */
internal class AudioPlayerProgressTicker {

    private var flow: Flow<AmaliaProgress>? = null

    private var isDisposed: Boolean = false

    fun start(player: Player): Flow<AmaliaProgress>? {
        if (flow != null) {
            log("Ticker is already running - cannot start again")
            return null
        }
        if (isDisposed) {
            log("Ticker is disposed - cannot start again")
            return null
        }

        flow = createProgressionFlow(player)
        return flow
    }

    fun dispose() {
        isDisposed = true
    }

    /**
     * Starts the ticking of the progress.
     */
    private fun createProgressionFlow(player: Player): Flow<AmaliaProgress> {
        return flow {
            // The flag is read on every pass, so dispose ends emission from inside the loop rather
            // than cancelling the collector.
            while (isDisposed.not()) {
                val progress = getValueToEmit(player)
                if (progress != null) {
                    emit(progress)
                }
                delay(250)
            }
        }.distinctUntilChanged()
    }

    private fun getValueToEmit(player: Player): AmaliaProgress? {
        // Idle and ended states yield null, and the loop then skips emitting for that tick.
        val shouldReport = player.playbackState in listOf(
            Player.STATE_READY,
            Player.STATE_BUFFERING
        )
        if (!shouldReport) {
            return null
        }

        val currentPosition = player.currentPosition
        return if (player.isCurrentMediaItemLive) {
            AmaliaProgress.Infinite
        } else {
            val duration = player.duration
            // bufferedPercentage runs from 0 to 100, so for example 40 becomes a fraction of 0.4.
            val bufferedPercentage = player.bufferedPercentage / 100F
            AmaliaProgress.Finite(
                position = currentPosition,
                duration = duration,
                bufferedFraction = bufferedPercentage
            )
        }
    }

    companion object
}
