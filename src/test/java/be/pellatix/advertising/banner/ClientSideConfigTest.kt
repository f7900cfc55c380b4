/*
 * Checks how StringAdConfigBuilder applies a slot's clientSideConfigs. The slot matches if any
 * group of conditions matches, and a group matches only if all its conditions hold. On a match,
 * the config entries patch the slot: E replaces adUnitAndroid, N adds a ux block, and A inserts a
 * size at index 1.
 */
package be.pellatix.advertising.banner

import android.app.Application
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.model.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientSideConfigTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * The sdkVersion condition compares against minimumSdkVersion with gtev: "6.0.0" lets the
     * first group match, and "99.0.0" does not.
     */
    private fun slot(minimumSdkVersion: String) = """
        {"provider": "dfp", "adUnitAndroid": "/1234/home", "sizes": [{"width": 320, "height": 50}],
         "clientSideConfigs": [{
           "conditions": [[{"comparer": "eq", "field": "targeting:section", "value": "sport"},
                           {"comparer": "gtev", "field": "sdkVersion", "value": "$minimumSdkVersion"}],
                          [{"comparer": "sw", "field": "targeting:page", "value": "live/"}]],
           "config": [{"kind": "E", "path": ["adUnitAndroid"], "lhs": "/1234/home", "rhs": "/1234/sport"},
                      {"kind": "N", "path": ["ux"], "rhs": {"lazyLoadingEnabled": true, "lazyLoadingThreshold": 800}},
                      {"kind": "A", "path": ["sizes"], "index": 1, "item": {"kind": "N", "rhs": {"width": 300, "height": 250}}}]
         }]}
    """.trimIndent()

    /**
     * Consent, TC string and user ids stay empty, and only targeting varies. The cast holds
     * because the slot's provider is dfp.
     */
    private fun build(slot: String, targeting: Map<String, String>) =
        StringAdConfigBuilder().build(app, slot, emptyMap(), "", targeting, emptyMap()) as AdConfig.Dfp

    @Test
    fun aMatchingClientSideConfigChangesTheSlot() {
        val config = build(slot("6.0.0"), mapOf("section" to "sport"))

        assertEquals("/1234/sport", config.adUnit)
        // Worked example: sizes [320x50] with an A entry at index 1 holding 300x250 gives [320x50,
        // 300x250].
        assertEquals(listOf(320 to 50, 300 to 250), config.sizes.map { it.width to it.height })
        assertEquals(true, config.adUx.lazyLoadingEnabled)
        assertEquals(800, config.adUx.lazyLoadingThreshold)
        // Only the second group matches here: page "live/match" starts with "live/", and no
        // section is set.
        assertEquals("/1234/sport", build(slot("6.0.0"), mapOf("page" to "live/match")).adUnit)
    }

    @Test
    fun everyConditionOfAGroupMustHold() {
        val otherSection = build(slot("6.0.0"), mapOf("section" to "news"))
        // Each of these breaks one condition of the first group and has no page, so no group
        // matches and the slot keeps its own values.
        val newerSdkOnly = build(slot("99.0.0"), mapOf("section" to "sport"))

        for (config in listOf(otherSection, newerSdkOnly)) {
            assertEquals("/1234/home", config.adUnit)
            assertEquals(listOf(320 to 50), config.sizes.map { it.width to it.height })
            assertEquals(false, config.adUx.lazyLoadingEnabled)
        }
    }
}
