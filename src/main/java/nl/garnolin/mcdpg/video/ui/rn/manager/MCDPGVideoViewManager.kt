/*
 * React Native view manager for the main video view, exported as "RNMCDPGVideo". It follows the
 * same prop and command flow as the preview manager: the "mediaSource" map is parsed by
 * RNMCDPGMediaSourceFactory, and MyChannels, URL or Production sources go to the view's setSource.
 * Other sources and parse failures are reported on the optional player manager. Unlike the ad and
 * preview managers, the view releases itself when dropped rather than having the manager release
 * its player manager.
 */
package nl.garnolin.mcdpg.video.ui.rn.manager

import androidx.annotation.VisibleForTesting

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

import nl.garnolin.mcdpg.amalia.mediasource.rn.RNMCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaInvalidSourceException
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource
import nl.garnolin.mcdpg.video.ui.rn.proxy.MCDPGEventNames
import nl.garnolin.mcdpg.video.ui.rn.view.MCDPGRNVideoView

@Suppress("unused")
internal class MCDPGVideoViewManager(
    context: ReactApplicationContext,
) : MCDPGViewGroupManager<MCDPGRNVideoView>(context) {
    @VisibleForTesting
    override fun createViewInstance(themedReactContext: ThemedReactContext): MCDPGRNVideoView {
        return MCDPGRNVideoView(themedReactContext)
    }

    override fun onDropViewInstance(view: MCDPGRNVideoView) {
        // Release goes through the view itself, not its player manager.
        view.release()
    }

    @Deprecated("")
    @ReactProp(name = "playerKey")
    fun setPlayerKey(videoView: MCDPGRNVideoView, key: String?) {
        // Noop
    }

    @ReactProp(name = "mediaSource")
    fun setMediaSource(videoView: MCDPGRNVideoView, rnMap: ReadableMap?) {
        if (rnMap == null) {
            // If the view has no player manager yet, a missing source produces no error report.
            videoView.playerManager?.onException(AmaliaInvalidSourceException())
            return
        }

        val amaliaSource = try {
            RNMCDPGMediaSourceFactory.fromHashMap(rnMap.toHashMap())
        } catch (_: Exception) {
            // Any exception from the factory becomes null and ends in the invalid-source branch.
            null
        }

        // Only these three source types are accepted; an AdMediaSource is reported as invalid, and
        // exceptions from setSource propagate.
        when (amaliaSource) {
            is MyChannelsMediaSource -> setMcMediaSource(videoView, amaliaSource)
            is UrlMediaSource -> setUrlMediaSource(videoView, amaliaSource)
            is ProductionMediaSource -> setProductionMediaSource(videoView, amaliaSource)
            else -> videoView.playerManager?.onException(AmaliaInvalidSourceException())
        }
    }

    private fun setMcMediaSource(videoView: MCDPGRNVideoView, src: MyChannelsMediaSource) {
        videoView.setSource(src)
    }

    private fun setUrlMediaSource(videoView: MCDPGRNVideoView, src: UrlMediaSource) {
        videoView.setSource(src)
    }

    private fun setProductionMediaSource(videoView: MCDPGRNVideoView, src: ProductionMediaSource) {
        videoView.setSource(src)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        return MCDPGEventNames.create()
    }

    override fun receiveCommand(root: MCDPGRNVideoView, commandId: String?, args: ReadableArray?) {
        super.receiveCommand(root, commandId, args)

        // Commands are ignored until the view holds a player manager.
        val playerManager = root.playerManager ?: return

        MCDPGPlayerManagerCommander.handleCommand(
            videoView = root,
            playerManager = playerManager,
            method = commandId.orEmpty(),
            params = args,
        )
    }

    override fun getName() = "RNMCDPGVideo"
}
