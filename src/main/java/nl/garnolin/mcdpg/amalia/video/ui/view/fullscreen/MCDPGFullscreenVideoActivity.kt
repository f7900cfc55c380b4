/*
 * Hosts a fullscreen video view that attaches to the player under the key passed in the intent.
 * onCreate reads the media source and the key, and leaves at once when either is missing.
 * Otherwise it sets the source, registers as a state listener and marks the player fullscreen.
 * onDestroy undoes those steps on the same player manager, and the FullscreenExit control ends the
 * activity.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.common.ui.IAmaliaFullscreenActivity
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgActivityAmaliaFullscreenReworkBinding

/**
 * Shows a playing video full screen. It takes over the player of the key it was started with, so
 * playback goes on where it was; leaving hands the picture back to the embedded view.
 */
class MCDPGFullscreenVideoActivity : AppCompatActivity(), IAmaliaFullscreenActivity, DefaultStateListener {

    private lateinit var binding: McdpgActivityAmaliaFullscreenReworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = McdpgActivityAmaliaFullscreenReworkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Reads the extra as any AmaliaMediaSource and keeps it only if it is a
        // VideoAmaliaMediaSource; any other type counts as missing.
        val mediaSource = IntentCompat.getSerializableExtra(intent, ARG_MEDIASOURCE, AmaliaMediaSource::class.java)
            as? VideoAmaliaMediaSource
        val playerKey = intent.getStringExtra(ARG_PLAYER_KEY)
        if (mediaSource == null || playerKey == null) {
            finish()
            return
        }
        // Only this startup mode forces sensor landscape, which still lets the device pick either
        // landscape side.
        if (intent.getStringExtra(ARG_STARTUP_MODE) == STARTUP_MODE_FROM_CONTROLS_OR_ROTATION) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        binding.fullscreenVideoView.setSource(mediaSource, playerKey)
        // playerManager is read after setSource; if it is null, no listener is added and the
        // fullscreen flag stays unchanged.
        binding.fullscreenVideoView.playerManager?.run {
            addStateListener(this@MCDPGFullscreenVideoActivity)
            updateFullscreen(true)
        }
    }

    override fun onControlClicked(control: Control) {
        // Other controls are ignored here.
        if (control == Control.FullscreenExit) finish()
    }

    override fun onDestroy() {
        binding.fullscreenVideoView.playerManager?.run {
            removeStateListener(this@MCDPGFullscreenVideoActivity)
            // Also detaches the fullscreen video view, so neither this activity nor its view stays
            // registered on the player after destruction.
            removeStateListener(binding.fullscreenVideoView)
            updateFullscreen(false)
            popLastTextureView()
        }
        super.onDestroy()
    }

    private companion object {
        const val ARG_STARTUP_MODE = "ARG_STARTUP_MODE"
        const val ARG_MEDIASOURCE = "ARG_MEDIASOURCE"
        const val ARG_PLAYER_KEY = "ARG_PLAYER_KEY"
        const val STARTUP_MODE_FROM_CONTROLS_OR_ROTATION = "STARTUP_MODE_FROM_CONTROLS_OR_ROTATION"
    }
}
