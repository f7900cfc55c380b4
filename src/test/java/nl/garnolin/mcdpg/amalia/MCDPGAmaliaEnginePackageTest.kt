/*
 * Builds the React Native package with an installed SDK. Checks that it yields exactly one native
 * module named "RNMCDPGAmaliaModule" and no view managers. It then calls that module's pause-all
 * and stop-all player commands.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import nl.garnolin.mcdpg.amalia.rn.bridge.MCDPGAmaliaEngineModule
import nl.garnolin.mcdpg.amalia.rn.bridge.MCDPGAmaliaEnginePackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MCDPGAmaliaEnginePackageTest {

    @Test
    fun `the engine package registers the engine module, which controls the SDK's players`() {
        val context = RuntimeEnvironment.getApplication()
        // The SDK is installed first because the module's player commands act on the SDK's
        // players.
        AmaliaTestSdk.install(context)
        val reactContext = ReactApplicationContext(context)

        val modules = MCDPGAmaliaEnginePackage().createNativeModules(reactContext)

        assertEquals(listOf("RNMCDPGAmaliaModule"), modules.map { it.name })
        assertTrue(MCDPGAmaliaEnginePackage().createViewManagers(reactContext).isEmpty())
        (modules.single() as MCDPGAmaliaEngineModule).run {
            pauseAllPlayers()
            stopAllPlayers()
        }
        // Idling the main looper runs whatever the two calls posted to the main thread, so an
        // exception there fails this test instead of going unseen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
