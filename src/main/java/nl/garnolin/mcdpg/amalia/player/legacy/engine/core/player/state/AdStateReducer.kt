/*
 * Turns ad lifecycle input (IMA ad events, ad errors, the ad player's Media3 playback state, and
 * prepare, stop and reset calls) into AdState values and publishes them on the shared
 * StateMachine. Each handler starts from stateMachine.adState, builds the next state and hands it
 * to emitState. emitState drops the new state when it equals the current ad state; otherwise it
 * replaces stateMachine.state with a clone that carries it. AD_PROGRESS events also write
 * stateMachine.adProgress, and IMA errors are passed on to stateMachine.onException as well.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.state

import androidx.media3.common.Player
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaImaException
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.Progress
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

@Suppress("ComplexMethod")
class AdStateReducer(private val stateMachine: StateMachine) {

    /**
     * reset and onAdStopped both emit a freshly built Idle state, which carries over nothing from
     * the current ad state.
     */
    fun reset() {
        emitState(AdState.Idle())
    }

    fun onPrepare() {
        // Fetching is derived from a clone of the current ad state, so the live state is not
        // touched before emitState compares the two.
        emitState(AdState.Fetching.from(stateMachine.adState.clone()))
    }

    fun onAdEvent(adEvent: AdEvent) {
        // This is the working copy. Branches that only log leave it as it is, PAUSED and RESUMED
        // flip its playing flag in place, and the other branches replace it with a state built
        // from stateMachine.adState.
        var state: AdState = stateMachine.adState.clone()

        // Stores the current ad progress and marks the ad as ready
        fun handleAdProgress() {
            // Position and length are read from the ad player manager at the moment the
            // AD_PROGRESS event arrives.
            stateMachine.adProgress = Progress(
                Progress.Type.Ad,
                stateMachine.playerManager.adPlayerManager.position,
                stateMachine.playerManager.adPlayerManager.length
            )
            state = AdState.Ready.from(stateMachine.adState)
        }

        when (adEvent.type) {
            AdEvent.AdEventType.AD_BREAK_STARTED -> logEvent("AD_BREAK_STARTED")
                .also { state = AdState.Ready.from(stateMachine.adState) }
            AdEvent.AdEventType.AD_BREAK_ENDED -> logEvent("AD_BREAK_ENDED")
                .also { state = AdState.Completed.from(stateMachine.adState).also { it.playing = false } }
            AdEvent.AdEventType.AD_BREAK_READY -> logEvent("AD_BREAK_READY")
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR ->
                logEvent("AD_BREAK_FETCH_ERROR ${adEvent.adData}")
                    .also { state = AdState.Error.from("Ad Break Fetch Error", stateMachine.adState) }
            AdEvent.AdEventType.CUEPOINTS_CHANGED -> logEvent("CUEPOINTS_CHANGED")
            AdEvent.AdEventType.LOADED -> logEvent("LOADED")
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> logEvent("CONTENT_PAUSE_REQUESTED")
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> logEvent("CONTENT_RESUME_REQUESTED")
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> logEvent("ALL_AD_COMPLETED")
                .also { state = AdState.Completed.from(stateMachine.adState) }
            AdEvent.AdEventType.CLICKED -> logEvent("CLICKED")
            AdEvent.AdEventType.COMPLETED -> state = AdState.Completed.from(stateMachine.adState)
            AdEvent.AdEventType.FIRST_QUARTILE -> logEvent("FIRST_QUARTILE")
            AdEvent.AdEventType.MIDPOINT -> logEvent("MIDPOINT")
            AdEvent.AdEventType.THIRD_QUARTILE -> logEvent("THIRD_QUARTILE")
            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> logEvent("SKIPPABLE_STATE_CHANGED")
            AdEvent.AdEventType.SKIPPED -> logEvent("SKIPPED")
                .also { state = AdState.Completed.from(stateMachine.adState) }
            AdEvent.AdEventType.STARTED -> logEvent("STARTED")
                .also { state = AdState.Ready.from(stateMachine.adState).also { it.playing = true } }
            AdEvent.AdEventType.AD_PROGRESS -> handleAdProgress()
            AdEvent.AdEventType.AD_BUFFERING -> logEvent("AD_BUFFERING")
                .also { state = AdState.Buffering.from(stateMachine.adState) }
            AdEvent.AdEventType.PAUSED -> logEvent("PAUSED").also { state.playing = false }
            AdEvent.AdEventType.RESUMED -> logEvent("RESUMED").also { state.playing = true }
            AdEvent.AdEventType.TAPPED -> logEvent("TAPPED")
            AdEvent.AdEventType.ICON_TAPPED -> logEvent("ICON_TAPPED")
            AdEvent.AdEventType.LOG -> logEvent("LOG")
            AdEvent.AdEventType.AD_PERIOD_STARTED -> logEvent("AD_PERIOD_STARTED")
            AdEvent.AdEventType.AD_PERIOD_ENDED -> logEvent("AD_PERIOD_ENDED")
            AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED -> logEvent("ICON_FALLBACK_IMAGE_CLOSED")
            else -> Unit
        }

        // This runs for every event type, including those that are only logged and those not
        // listed, so the state passed on carries the name of the latest IMA event.
        state.adEvent = adEvent.type.toString()
        emitState(state)
    }

    fun onAdStopped() {
        emitState(AdState.Idle())
    }

    fun onAdErrorEvent(adError: AdErrorEvent?) {
        // A null event or a missing message produces the text Unknown. Only a non-null event is
        // also forwarded as an AmaliaImaException.
        emitState(AdState.Error.from(adError?.error?.localizedMessage ?: "Unknown", stateMachine.adState.clone()))
        adError?.let { stateMachine.onException(AmaliaImaException(it.error)) }
    }

    private fun emitState(state: AdState) {
        // When the new state equals the current ad state, nothing is published, so repeated
        // identical reports cause no update.
        if (stateMachine.adState == state) {
            return
        }

        // The whole player state is cloned and reassigned rather than mutated, so
        // stateMachine.state always receives a new object.
        stateMachine.state = stateMachine.state.clone()
            .also { it.adState = state }
    }

    fun logEvent(event: String, exception: Exception? = null) {
        // When an exception is given, an extra log line and its stack trace are written before the
        // regular event line.
        exception?.let {
            log("Event error: $event")
            it.printStackTrace()
        }
        log("[AdEvent]: $event")
    }

    @Suppress("UnasignedPropertyAccesses")
    fun onAdPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Only BUFFERING and READY are mapped. IDLE and ENDED leave the ad state unchanged.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                emitState(AdState.Buffering.from(stateMachine.adState.clone()))
            }
            Player.STATE_READY -> {
                AdState.Ready.from(stateMachine.adState.clone())
                    .also {
                        // playWhenReady decides the playing flag. For example, READY with
                        // playWhenReady false gives a Ready state that is not playing.
                        it.playing = playWhenReady
                        emitState(it)
                    }
            }
            else -> Unit
        }
    }

    fun onAdsLoaded(event: AdsManagerLoadedEvent) {
    }
}
