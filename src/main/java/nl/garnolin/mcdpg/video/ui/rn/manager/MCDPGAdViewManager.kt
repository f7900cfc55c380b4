/*
 * React Native view manager for the ad player view, exported to JavaScript as "RNMCDPGAd". It
 * creates an MCDPGRNAdView per tag and applies the "playerKey" and "mediaSource" props from
 * JavaScript. It forwards commands to MCDPGPlayerManagerCommander using the view's own player
 * manager, and releases that manager when React drops the view. Any source that cannot be parsed
 * into an AdMediaSource is reported to the player manager as an AmaliaInvalidSourceException
 * instead of being thrown back to the bridge.
 */
package nl.garnolin.mcdpg.video.ui.rn.manager

import androidx.annotation.VisibleForTesting

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.mediasource.rn.RNMCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaInvalidSourceException
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AdMediaSource
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventNames
import nl.garnolin.mcdpg.video.ui.rn.view.MCDPGRNAdView

import org.koin.core.component.inject

@Suppress("unused")
internal class MCDPGAdViewManager(
    context: ReactApplicationContext,
) : MCDPGViewGroupManager<MCDPGRNAdView>(context), AmaliaKoinComponent {
    private val playerManagerPool: PlayerManagerPool by inject()

    @VisibleForTesting
    override fun createViewInstance(themedReactContext: ThemedReactContext): MCDPGRNAdView {
        return MCDPGRNAdView(themedReactContext)
    }

    /**
     * The view's player manager is released here, so a dropped view must not be reused.
     */
    override fun onDropViewInstance(view: MCDPGRNAdView) {
        view.playerManager.release()
    }

    @ReactProp(name = "playerKey")
    fun setPlayerKey(videoView: MCDPGRNAdView, key: String?) {
        // A null key leaves the previously set key unchanged.
        if (key == null) return
        videoView.playerKey = key
    }

    @ReactProp(name = "mediaSource")
    fun setMediaSource(videoView: MCDPGRNAdView, rnMap: ReadableMap?) {
        // A missing source is reported as an error on the player, not ignored.
        if (rnMap == null) {
            videoView.playerManager.onException(AmaliaInvalidSourceException())
            return
        }

        // A factory failure becomes null, so it takes the same invalid-source path as a non-ad
        // source below.
        val amaliaSource = try {
            RNMCDPGMediaSourceFactory.fromHashMap(rnMap.toHashMap())
        } catch (_: Exception) {
            null
        }

        // Exceptions from applying the source are wrapped, keeping the original as the cause.
        try {
            when (amaliaSource) {
                is AdMediaSource -> setAdMediaSource(videoView, amaliaSource)
                else -> videoView.playerManager.onException(AmaliaInvalidSourceException())
            }
        } catch (e: Exception) {
            videoView.playerManager.onException(AmaliaInvalidSourceException(e))
        }
    }

    fun setAdMediaSource(videoView: MCDPGRNAdView, src: AdMediaSource) {
        // The source is only stored as pending here; the view decides when to load it.
        videoView.pendingSource = src
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        return MCDPGEventNames.create()
    }

    override fun receiveCommand(root: MCDPGRNAdView, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)

        MCDPGPlayerManagerCommander.handleCommand(
            videoView = root,
            playerManager = root.playerManager,
            method = commandId.orEmpty(),
            params = args,
        )
    }

    override fun getName() = "RNMCDPGAd"
}
