/*
 * Turns the common player settings into an audio ExoPlayer. The buffer minimum and target become
 * the load control's durations, and speech attributes with focus handling are attached. Each call
 * builds a new, independent player.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonSettings

/**
 * Builds the ExoPlayer of the audio service: speech audio focus, pause when headphones are pulled,
 * a network wake lock, and the buffer sizes of the player settings.
 */
internal class ExoPlayerFactory(
    private val settings: AmaliaPlayerCommonSettings,
) {
    @OptIn(UnstableApi::class)
    fun createAudio(context: Context): ExoPlayer {
        val buffer = settings.bufferSettings
        // The minimum is used three times: as the minimum buffer and as the cap on both start
        // thresholds. With a minimum of 1000, both thresholds become at most 1000. The target must
        // not be below the minimum, or the builder rejects the durations.
        val minimum = buffer.minimum.toInt()
        // The player may start once this much is buffered, which can not exceed the minimum.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minimum,
                buffer.target.toInt(),
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, minimum),
                minOf(DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS, minimum),
            )
            .build()
        // With the speech content type, ExoPlayer pauses instead of lowering its volume when
        // another app asks it to duck.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
            .build()
        // Passing true makes the player request and follow audio focus itself. WAKE_MODE_NETWORK
        // keeps the CPU and Wi-Fi awake while playing.
        return ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .build()
    }
}
