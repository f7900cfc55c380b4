/*
 * A FrameLayout that holds the ad video layer, the ad skin container and the overlay container,
 * and shows itself only while an ad is ready or buffering. bind must be called with a player
 * manager to make it work. bind first builds the skin inside the skin container, then registers
 * this view for state callbacks, then binds the ad player manager. After that, each ad state
 * change switches visibility and resizes the video layer to match this view.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkin
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.skin.AdSkinFactory
import nl.garnolin.mcdpg.amalia.player.legacy.engine.core.player.PlayerManagerLegacy
import nl.garnolin.mcdpg.amalia.player.legacy.engine.databinding.McdpgAdRendererContainerBinding
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.AdState
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.util.platform.ext.updateLayoutParams

internal open class AdRenderer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), DefaultStateListener {
    /**
     * Inflated with attachToRoot set to true, so the container layout's views become children of
     * this view when it is constructed.
     */
    val binding = McdpgAdRendererContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until bind runs, because only createControls assigns it.
     */
    var adSkin: AdSkin? = null
        private set

    val adVideoLayer: AdVideoLayer
        get() = binding.videoLayer

    val adSkinContainer: FrameLayout
        get() = binding.adSkinContainer

    val adOverlayContainer: FrameLayout
        get() = binding.adOverlayContainer

    /**
     * Controls are created before this view registers as a listener, so the skin already exists
     * when state callbacks can reach onAdStateChanged.
     */
    fun bind(playerManager: PlayerManagerLegacy) {
        createControls(playerManager)
        with(playerManager) {
            addStateListener(this@AdRenderer)
            adPlayerManager.bind()
        }
    }

    private fun createControls(playerManager: PlayerManagerLegacy) {
        adSkin = AdSkinFactory.create(adSkinContainer, playerManager).apply {
            bindWith(playerManager)
        }
    }

    override fun onAdStateChanged(key: String, adState: AdState) {
        // Only Ready and Buffering show the renderer. Every other AdState sets GONE, so the view
        // also takes no layout space.
        when (adState) {
            is AdState.Ready,
            is AdState.Buffering -> {
                // The parent is asked to lay out its children again once this view becomes
                // visible.
                visibility = VISIBLE
                (parent as? ViewGroup)?.forceLayoutChildren()
                // Size the ad video layer to this view's measured size
                adVideoLayer.updateLayoutParams {
                    it.width = measuredWidth
                    it.height = measuredHeight
                    // The updateLayoutParams lambda must return the params to apply, so the edited
                    // object itself is returned.
                    it
                }
            }
            else -> {
                visibility = GONE
            }
        }
    }
}
