/*
 * Exposes to React Native JavaScript six calls that pause or release video players, audio players
 * or all players held by a shared pool taken from Koin. Each call only posts its work to a Handler
 * on the main looper and returns at once, so the pool is touched on the main thread rather than on
 * the bridge thread that invokes the method. Posted actions run later, in the order they were
 * called.
 */
package nl.garnolin.mcdpg.amalia.rn.bridge

import android.os.Handler

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool.PlayerManagerPool

import org.koin.core.component.inject

class MCDPGAmaliaEngineModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext),
    AmaliaKoinComponent {
    /**
     * JavaScript looks the module up by this exact string, so renaming it breaks callers.
     */
    private val MODULE_NAME = "RNMCDPGAmaliaModule"
    private val mainThread: Handler = Handler(reactContext.mainLooper)
    /**
     * Resolved lazily on first use inside a posted action, so the pool must be registered in Koin
     * before then.
     */
    private val playerManagerPool: PlayerManagerPool by inject()

    override fun getName(): String {
        return MODULE_NAME
    }

    /**
     * The stop calls release players, while the pause calls below only pause them.
     */
    @ReactMethod
    fun stopAllVideos() {
        mainThread.post {
            playerManagerPool.releaseAllVideos()
        }
    }

    @ReactMethod
    fun stopAllAudio() {
        mainThread.post {
            playerManagerPool.releaseAllAudio()
        }
    }

    @ReactMethod
    fun stopAllPlayers() {
        mainThread.post {
            playerManagerPool.releaseAll()
        }
    }

    @ReactMethod
    fun pauseAllVideos() {
        mainThread.post {
            playerManagerPool.pauseAllVideos()
        }
    }

    @ReactMethod
    fun pauseAllAudio() {
        mainThread.post {
            playerManagerPool.pauseAllAudio()
        }
    }

    @ReactMethod
    fun pauseAllPlayers() {
        mainThread.post {
            playerManagerPool.pauseAll()
        }
    }
}
