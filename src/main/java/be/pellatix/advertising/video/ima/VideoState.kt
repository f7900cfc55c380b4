/*
 * Holds Compose-observable flags shared by the ad UI and the IMA player, which reads muted,
 * paused, onscreen and pausedBeforeDisappearing and writes remainingTime. Commands go the other
 * way through registered lambdas: play, pause, mute and unmute invoke whatever function was last
 * set and do nothing when none is set. Passing null to a setter unregisters that function.
 */
package be.pellatix.advertising.video.ima

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

class VideoState {
    var imaManager: MutableState<ImaManager?> = mutableStateOf<ImaManager?>(null)
        /**
         * Readable from outside but assignable only inside this class.
         */
        private set
    val paused = mutableStateOf(true)
    val ended = mutableStateOf(false)
    /**
     * Both paused and muted start true, so the player requests no audio focus until both are
     * cleared.
     */
    val muted = mutableStateOf(true)
    val remainingTime = mutableLongStateOf(0L)
    val interacted = mutableStateOf(false)

    val inAd = mutableStateOf(false)
    val error = mutableStateOf(false)

    // Visibility tracking, used to decide whether a resumed ad starts playing again.
    val onscreen = mutableStateOf(false)
    val pausedBeforeDisappearing = mutableStateOf(false)

    private var playFunction: (() -> Unit)? = null
    private var pauseFunction: (() -> Unit)? = null
    private var muteFunction: (() -> Unit)? = null
    private var unmuteFunction: (() -> Unit)? = null

    fun setPlayFunction(playFunction: (() -> Unit)?) {
        this.playFunction = playFunction
    }

    fun play() {
        playFunction?.invoke()
    }

    fun setPauseFunction(pauseFunction: (() -> Unit)?) {
        this.pauseFunction = pauseFunction
    }

    fun pause() {
        pauseFunction?.invoke()
    }

    fun setMuteFunction(muteFunction: (() -> Unit)?) {
        this.muteFunction = muteFunction
    }

    fun mute() {
        muteFunction?.invoke()
    }

    fun setUnmuteFunction(unmuteFunction: (() -> Unit)?) {
        this.unmuteFunction = unmuteFunction
    }

    fun unmute() {
        unmuteFunction?.invoke()
    }
}
