/*
 * create clears the container, inflates the embed layout into it and returns a skin. The skin's
 * controls act only after bindWith has been called on it. The friendly obstructions come from the
 * same binding.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.core.AmaliaRouterLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdSkinEmbedBinding

internal object AdSkinFactory {

    /**
     * The embed skin: play/pause, mute and fullscreen, inflated into [container].
     */
    fun create(container: FrameLayout, playerManager: PlayerManagerLegacy): AdSkin {
        // Old views are removed first, so calling create again on the same container leaves one
        // skin instead of two stacked.
        container.removeAllViews()
        val binding = McdpgAdSkinEmbedBinding.inflate(LayoutInflater.from(container.context), container, true)
        return EmbedAdSkin(binding)
    }

    private class EmbedAdSkin(private val binding: McdpgAdSkinEmbedBinding) : AdSkin {
        /**
         * The skin keeps its own mute flag, which starts unmuted whatever the ad player's volume
         * is. Each tap flips the flag and sets the volume to 0 or 1.
         */
        private var isMuted = false

        override fun bindWith(playerManager: PlayerManagerLegacy) {
            val adPlayer = playerManager.adPlayerManager
            binding.adSkinPlayPause.setOnClickListener {
                // Play or pause is chosen from the manager's ad state at the moment of the tap,
                // not from a flag kept by the skin.
                if (playerManager.adState.playing) adPlayer.pause() else adPlayer.play()
            }
            binding.adSkinMute.setOnClickListener {
                isMuted = !isMuted
                adPlayer.setVolume(if (isMuted) 0f else 1f)
            }
            binding.adSkinFullscreen.setOnClickListener {
                AmaliaRouterLegacy.requestFullscreen(playerManager)
            }
        }

        /**
         * Only the adControls view is registered, with the VIDEO_CONTROLS purpose, and a new list
         * is built on every call.
         */
        override fun provideFriendlyObstructions(): List<FriendlyObstruction> =
            listOf(
                ImaSdkFactory.getInstance().createFriendlyObstruction(
                    binding.adControls,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    "The controls of the ad",
                )
            )
    }
}
