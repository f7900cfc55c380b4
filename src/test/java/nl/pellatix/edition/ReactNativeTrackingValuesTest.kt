package nl.pellatix.edition

import android.app.Application
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.pellatix.trackerproperties.MCDPGAdTagProperties
import com.pellatix.trackerproperties.MCDPGAdTagPropertiesModule
import com.pellatix.trackerproperties.MCDPGAdTagPropertiesPackage
import com.pellatix.trackerproperties.MCDPGSnowplowTrackerModule
import com.pellatix.trackerproperties.MCDPGSnowplowTrackerPackage
import com.pellatix.trackerproperties.MCDPGTrackerProperties
import com.pellatix.trackerproperties.MCDPGTrackerPropertiesModule
import com.pellatix.trackerproperties.MCDPGTrackerPropertiesPackage
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The tracking values JavaScript hands the native side through the tracking-properties packages the
 * app registers, where the media players read them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactNativeTrackingValuesTest {

    private val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())

    @After
    fun cleanUp() {
        MCDPGTrackerProperties.cleanup()
        MCDPGAdTagProperties.cleanup()
    }

    @Test
    fun `the players read the values JavaScript sets, per player and for the session`() {
        val tracker = MCDPGTrackerPropertiesPackage().createNativeModules(reactContext).single() as MCDPGTrackerPropertiesModule
        val adTag = MCDPGAdTagPropertiesPackage().createNativeModules(reactContext).single() as MCDPGAdTagPropertiesModule

        tracker.addSessionStringProperty("platform", "app")
        tracker.addStringProperty("player-1", "article_id", "42")
        tracker.addObjectProperty("player-1", "page", JavaOnlyMap.of("section", "news"))
        val expected = mapOf("platform" to "app", "article_id" to "42", "page" to hashMapOf("section" to "news"))
        assertEquals(expected, MCDPGTrackerProperties.getProperties("player-1"))
        assertEquals(MCDPGTrackerProperties.getProperties("player-1").toString(), answer { tracker.getProperties("player-1", it) })

        adTag.addSessionBooleanProperty("consent", true)
        adTag.addIntProperty("player-1", "position", 2)
        assertEquals(mapOf("consent" to true, "position" to 2), MCDPGAdTagProperties.getProperties("player-1"))

        // A player's values go with its clean-up; the session's stay until the session's own.
        tracker.cleanup("player-1")
        adTag.cleanup("player-1")
        assertEquals(mapOf("platform" to "app"), MCDPGTrackerProperties.getProperties("player-1"))
        assertEquals(mapOf("consent" to true), MCDPGAdTagProperties.getProperties("player-1"))
        tracker.cleanupSession()
        assertEquals(emptyMap<String, Any>(), MCDPGTrackerProperties.getProperties("player-2"))
    }

    @Test
    fun `a Snowplow event from JavaScript without its category or action is refused`() {
        val snowplow = MCDPGSnowplowTrackerPackage().createNativeModules(reactContext).single() as MCDPGSnowplowTrackerModule

        val error = assertThrows(IllegalArgumentException::class.java) {
            snowplow.track(JavaOnlyMap.of("category", "video", "label", "play"))
        }
        assertEquals("Missing params: action", error.message)
    }

    private fun answer(call: (Promise) -> Unit): Any? {
        var answer: Any? = null
        val promise = Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
            answer = if (method.name == "resolve") args[0] else "${method.name} ${args?.firstOrNull()}"
            null
        } as Promise
        call(promise)
        return answer
    }
}
