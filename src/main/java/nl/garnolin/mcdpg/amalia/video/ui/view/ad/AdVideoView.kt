/*
 * Inflates an ad container layout into itself and hands the ad to a legacy video player from an
 * injected pool once a source is set. The player is looked up by key each time playerManager is
 * read. The source setter attaches the container and a texture layer at the embed stack index,
 * then passes the source to the player.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.ad

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.common.stack.StackIndex
import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgAdVideoviewContainerBinding
import org.koin.core.component.inject

/**
 * Plays an ad on its own, without content after it, in the player of its key (the key of its
 * source when none is set).
 */
open class AdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), IVideoViewContainer, AmaliaKoinComponent {

    private val binding = McdpgAdVideoviewContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Injected lazily, so the pool is resolved the first time playerManager is read.
     */
    private val playerManagerPool: PlayerManagerPool by inject()

    open var playerKey: String = ""

    val playerManager: PlayerManager
        get() = playerManagerPool.getLegacyPlayerVideo(playerKey.ifEmpty { source?.uniqueIdentifier.orEmpty() })

    open var source: AdMediaSource? = null
        set(value) {
            field = value
            // A null source is stored, but nothing is sent to the player.
            value ?: return
            // The views are attached before the source is set. The setter runs only when a source
            // is assigned, so changing playerKey afterwards does not move the views to another
            // player.
            playerManager.run {
                addAdView(StackIndex.EMBED, binding.adVideoViewContainer)
                updateTextureView(StackIndex.EMBED, binding.dummyVideoLayer)
                setSource(value)
            }
        }
}
