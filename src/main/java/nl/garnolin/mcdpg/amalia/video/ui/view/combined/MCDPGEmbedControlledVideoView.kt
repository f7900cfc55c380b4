package nl.garnolin.mcdpg.amalia.video.ui.view.combined

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import com.pellatix.trackerproperties.MCDPGAdTagProperties
import com.pellatix.trackerproperties.MCDPGTrackerProperties

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.resolve.SourceResolverCallback
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * This View implementation is optimized for embedding (e.g. views in a list with recycling).
 * This view can be used for embedded video's, but also in normal situations for normal video playback.
 *
 * This View implementation could be used together with the Compose "MCDPGEmbedControlledVideo". The requirement to make the view implementation work
 * is that each scroll-row (in a list, horizontal carousel, or grid) have a MCDPGEmbedViewPool to remember which embedded views were previously in what
 * stage of their player, view and layout activity.
 *
 * This view can also be used for normal (non-embedded) video source playback with ease. Because of this, the usage of this view is very identical to
 * the ControlledVideoView (e.g. regarding the amount of tufTufs, such as MCDPGTrackerProperties and MCDPGAdTagProperties).
 *
 * @see AmaliaAuthGateControlledVideoView for other properties and details on general video playback
 */
class MCDPGEmbedControlledVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : AmaliaAuthGateControlledVideoView(
    context,
    attrs,
    defStyleAttr,
) {

    /**
     * Tags the player key as embed playback for tracking and ad tags before handing over to the
     * base class, so the properties are already registered when the base class starts resolving
     * the source.
     */
    override fun setSource(
        mediaSource: VideoAmaliaMediaSource?,
        playerKey: String?,
        callback: SourceResolverCallback?,
    ) {
        // An explicit player key wins over the source identifier. The same resolved key is also
        // passed on to the base class, so tracking, ad tags and the player all use one key.
        val key = playerKey ?: mediaSource?.uniqueIdentifier
        // With neither a key nor a source identifier, no properties are added and the base class
        // is still called with a null key.
        key?.run {
            MCDPGTrackerProperties.addProperty(key, PLAYBACK_MODE, PLAYBACK_MODE_EMBED)
            MCDPGAdTagProperties.addProperty(key, PLAYBACK_MODE, PLAYBACK_MODE_EMBED)
        }
        super.setSource(mediaSource, key, callback)
    }

    /**
     * These are the property name and value added to the tracker and ad tag properties under the
     * player key.
     */
    private companion object {
        const val PLAYBACK_MODE = "playerPlaybackMode"
        const val PLAYBACK_MODE_EMBED = "native-embed"
    }
}
