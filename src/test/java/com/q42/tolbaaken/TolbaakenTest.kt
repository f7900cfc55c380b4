/*
 * Tests the Tolbaaken logging calls: with no logger installed, calls are dropped and lambda
 * messages are never evaluated; with one installed, each shorthand form reaches
 * TolbaakenLogger.log with its level, a tag taken from the calling class and any throwable. A
 * recording logger collects the lines in order, and the shared logger property is reset after each
 * test. The last test checks that pinned resource ids resolve through the Robolectric application.
 */
package com.q42.tolbaaken

import android.app.Application
import org.robolectric.RuntimeEnvironment
import nl.pellatix.edition.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TolbaakenTest {

    private class Line(val level: TolbaakenLogLevel, val tag: String, val message: String, val throwable: Throwable?)

    private val lines = mutableListOf<Line>()
    /**
     * Records every call in order; it only receives lines in tests that install it as
     * Tolbaaken.logger or call it directly.
     */
    private val recorder = object : TolbaakenLogger {
        override fun log(level: TolbaakenLogLevel, tag: String, message: String, throwable: Throwable?) {
            lines += Line(level, tag, message, throwable)
        }
    }

    @After
    fun removeLogger() {
        // Tolbaaken.logger outlives a test, so leaving the recorder installed would send later
        // tests' lines into a list belonging to an earlier test instance.
        Tolbaaken.logger = null
    }

    @Test
    fun withoutLoggerNothingIsLoggedAndNoMessageIsBuilt() {
        var built = false
        // The lambda sets built if it is ever invoked, so the assertion below proves the message
        // is only built when a logger exists.
        Tolbaaken.e { built = true; "never" }
        Tolbaaken.log("dropped", null, TolbaakenLogLevel.Error)
        assertFalse(built)
        assertEquals(0, lines.size)
    }

    @Test
    fun eachFormReachesTheLoggerAtItsLevelTaggedWithTheCaller() {
        Tolbaaken.logger = recorder
        val failure = IllegalStateException("broken")
        Tolbaaken.d("loaded")
        Tolbaaken.warn(failure) { "retrying" }
        Tolbaaken.log("kept", TolbaakenLogLevel.Info)
        // Given only a throwable, error logs the throwable's message, which is why "broken" is the
        // expected text.
        Tolbaaken.error(failure)

        assertEquals(listOf(TolbaakenLogLevel.Debug, TolbaakenLogLevel.Warn, TolbaakenLogLevel.Info, TolbaakenLogLevel.Error), lines.map { it.level })
        assertEquals(listOf("loaded", "retrying", "kept", "broken"), lines.map { it.message })
        assertSame(failure, lines[1].throwable)
        // With no explicit tag, the tag is the simple name of the class that made the call.
        assertEquals("TolbaakenTest", lines[0].tag)
    }

    @Test
    fun anExplicitLoggerAndTagAreUsedAsGiven() {
        // The extension on the logger itself logs without Tolbaaken.logger being set, and the
        // five-argument log uses the tag exactly as passed instead of deriving one.
        recorder.logDebug { "direct" }
        Tolbaaken.log(recorder, "Feed", "tagged", null, TolbaakenLogLevel.Verbose)

        assertEquals(listOf("direct", "tagged"), lines.map { it.message })
        assertEquals("Feed", lines[1].tag)
    }

    @Test
    fun theResourceApkHoldsEveryPinnedId() {
        val context = RuntimeEnvironment.getApplication()
        // The id is pinned as a literal, so any resource change that shifts it fails here, and a
        // lookup by that literal must still return the expected text.
        assertEquals(0x7f140001, R.string.Android_app_name)
        assertEquals("Edition", context.getString(0x7f140001))
        assertEquals("nl.pellatix.edition:layout/activity_launch_splash", context.resources.getResourceName(R.layout.activity_launch_splash))
    }
}
