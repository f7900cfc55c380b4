/*
 * Exposes to React Native JavaScript a call that opens a media source fullscreen. The JS map is
 * parsed into a media source on the main thread and passed to the router with the given player
 * key. A null map or any exception during parsing or launch is shown as a toast on the current
 * activity.
 */
package nl.garnolin.mcdpg.video.ui.rn.bridge

import android.os.Handler

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.mediasource.rn.RNMCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaInvalidSourceException
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.video.ui.rn.ext.showToast

internal class MCDPGAmaliaVideoUIModule(private val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Returned by getName, which React Native uses as the module's name on the JavaScript side.
     */
    val MODULE_NAME = "RNMCDPGAmaliaVideoUIModule"
    /**
     * Posting here runs parsing, routing and toasts on the UI thread instead of the bridge thread.
     */
    var mainThread: Handler = Handler(reactContext.mainLooper)

    override fun getName(): String = MODULE_NAME

    @ReactMethod
    fun startFullscreenVideo(playerKey: String, rnMap: ReadableMap?) {
        // Resolved on the calling thread before the post, so the error path needs no Koin lookup.
        val stringProvider = AmaliaKoinContext.instance
            .requireKoin("Inject koin instances")
            .get<StringProvider>()

        mainThread.post {
            if (rnMap == null) {
                reactContext.currentActivity?.showToast("Attempt to start fullscreen; but mediasource is null")
            } else {
                try {
                    // Any failure here, parse or launch, yields the same invalid-source message.
                    val rnMediaSource = RNMCDPGMediaSourceFactory.fromHashMap(rnMap.toHashMap())
                    AmaliaRouter.startFullscreen(rnMediaSource, playerKey, "STARTUP_MODE_FROM_BRIDGE")
                } catch (e: Exception) {
                    val amaliaError = AmaliaInvalidSourceException().toHumanReadable(stringProvider)
                    // No toast is shown when there is no current activity.
                    reactContext.currentActivity?.showToast("${amaliaError.message} (${amaliaError.errorCode})")
                }
            }
        }
    }
}
