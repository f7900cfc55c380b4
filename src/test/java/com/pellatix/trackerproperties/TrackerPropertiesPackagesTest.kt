/*
 * Checks, under Robolectric, that the three React Native packages each create one native module
 * with the expected name, and that those modules write into and read from the process-wide
 * MCDPGTrackerProperties and MCDPGAdTagProperties stores. Values can be set under a player key or
 * for the whole session, and getProperties merges both, with a key's own value winning over the
 * session value. The stores are shared objects, so cleanup after every test empties them and no
 * test sees values left by another.
 */
package com.pellatix.trackerproperties

import android.app.Application
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerPropertiesPackagesTest {

    /**
     * A real ReactApplicationContext over the Robolectric application, handed to each package's
     * createNativeModules.
     */
    private val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())

    @After
    fun cleanup() {
        // Both stores outlive a test, so they are cleared here; the no-argument cleanup also drops
        // session values, as the second test shows.
        MCDPGTrackerProperties.cleanup()
        MCDPGAdTagProperties.cleanup()
    }

    @Test
    fun thePackagesTheAppRegistersAnswerReactNativeFromTheSharedTrackingValues() {
        // flatMap keeps the package order, so modules[0] and modules[1] below are the tracker and
        // ad-tag modules; the name list only matches if every package yields exactly one module.
        val modules = listOf(MCDPGTrackerPropertiesPackage(), MCDPGAdTagPropertiesPackage(), MCDPGSnowplowTrackerPackage())
            .flatMap { it.createNativeModules(reactContext) }
        assertEquals(
            listOf("RNMCDPGTrackerProperties", "RNMCDPGAdTagProperties", "RNMCDPGSnowplowTrackerModule"),
            modules.map { it.name },
        )
        val tracker = modules[0] as MCDPGTrackerPropertiesModule
        tracker.addSessionStringProperty("brand", "edition")
        tracker.addStringProperty("player-1", "title", "news")
        tracker.addObjectProperty("player-1", "article", JavaOnlyMap.of("id", "a1"))
        assertEquals("news", MCDPGTrackerProperties.getProperties("player-1")["title"])
        // Map equality ignores order: the player's title and article sit beside the session brand,
        // and the article passed in as a JavaOnlyMap must compare equal to a plain Kotlin map.
        assertEquals(mapOf("title" to "news", "article" to mapOf("id" to "a1"), "brand" to "edition"),
            MCDPGTrackerProperties.getProperties("player-1"))

        val adTags = modules[1] as MCDPGAdTagPropertiesModule
        adTags.addSessionIntProperty("age", 40)
        adTags.addFloatProperty("player-1", "volume", 0.5f)
        // The ad-tag module answers through a Promise, so the resolved value is captured and
        // compared by its string form, which also pins the order: player values first, then
        // session values, giving {volume=0.5, age=40}.
        assertEquals(mapOf("volume" to 0.5f, "age" to 40).toString(), answer { adTags.getProperties("player-1", it) })
    }

    @Test
    fun aKeysCleanupKeepsTheSessionValuesAndAPlayersOwnValueWinsOverTheSessions() {
        MCDPGTrackerProperties.addSessionProperty("section", "home")
        MCDPGTrackerProperties.addProperty("player-1", "section", "sport")
        MCDPGTrackerProperties.setEventLabel("player-1", "label")
        assertEquals("sport", MCDPGTrackerProperties.getProperties("player-1")["section"])

        // Cleaning one key removes what was set under it but keeps the session map, so the key
        // then sees only the session section.
        MCDPGTrackerProperties.cleanup("player-1")
        assertEquals(mapOf("section" to "home"), MCDPGTrackerProperties.getProperties("player-1"))

        // Only the no-argument cleanup clears session values.
        MCDPGTrackerProperties.cleanup()
        assertEquals(null, MCDPGTrackerProperties.getSessionProperty("section"))
    }

    /**
     * Builds a Promise as a dynamic proxy that keeps the first argument of resolve and returns
     * null for every other call, reject included; a value is only seen if the module resolves
     * before the call returns, otherwise the answer stays null.
     */
    private fun answer(call: (Promise) -> Unit): Any? {
        var answer: Any? = null
        call(Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
            if (method.name == "resolve") answer = args[0]
            null
        } as Promise)
        return answer
    }
}
