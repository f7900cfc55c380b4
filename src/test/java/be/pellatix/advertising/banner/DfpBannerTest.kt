/*
 * Loads a DFP slot through the ad manager and inspects the AdManagerAdView request built from the
 * slot, the targeting and the consent. Each test first initialises the SDK from its shipped config
 * and reads Config.adManager only after sdkInitialized fires. The request gets no fill here, so
 * the tests wait for the first Failure and then read the request the view was loaded with. Without
 * consent to store information, the load fails at once and no ad view exists.
 */
package be.pellatix.advertising.banner

import android.app.Application
import be.pellatix.advertising.ResumedOwner
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.config.Environment
import be.pellatix.advertising.banner.config.InitialisationOption
import be.pellatix.advertising.banner.config.Platform
import be.pellatix.advertising.banner.dfp.view.DfpAd
import be.pellatix.advertising.waitUntil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DfpBannerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val builder = StringAdConfigBuilder()
    /**
     * targetingAndroid overrides targeting for the same key, and deviceTargetingMappings maps
     * "targeted" to the request key "tgt".
     */
    private val slot = """
        {"provider": "dfp", "adUnitAndroid": "/1234/home", "sizes": [{"width": 300, "height": 250}],
         "targeting": {"pos": "top"}, "targetingAndroid": {"pos": "top-android"},
         "deviceTargetingMappings": {"targeted": "tgt"}, "ux": {"shouldCollapse": false}}
    """.trimIndent()
    /**
     * Basic consent only, with no personalised-profile or personalised-ads flags.
     */
    private val basicConsent = mapOf("storeAndOrAccessInfoAllowed" to true, "selectBasicAdsAllowed" to true)

    /** Configures the SDK from its shipped init config and waits until its ad SDKs have started. */
    private fun configuredAdManager(): AdManager {
        var initialised = false
        // The Config is built for its side effects; the instance is dropped, and the manager is
        // read from Config afterwards.
        Config(app, Platform("edition"), Environment.PRODUCTION, listOf(InitialisationOption.SHIPPED), sdkInitialized = { initialised = true })
        waitUntil { initialised }
        return Config.adManager
    }

    @Test
    fun requestsABannerWithTheTargetingAndConsentTheCodeAdds() {
        val adManager = configuredAdManager()
        val config = builder.build(
            app, slot, basicConsent, "TCSTRING",
            mapOf("section" to "news", "contentUrl" to "https://news.example/a"), emptyMap()
        )
        val responses = mutableListOf<AdResponse>()

        val container = adManager.load(app, ResumedOwner(), config, AdResponseListener { responses += it }, "home") as AdContainer
        // The request ends in NoFill here, so the first Failure marks the load as finished.
        waitUntil { responses.any { it is AdResponse.Failure } }

        // The DFP view is the first child of DfpAd, and its request is non-null once the load has
        // run.
        val adView = (container.ad as DfpAd).getChildAt(0) as AdManagerAdView
        val request = adView.request!!
        assertEquals("/1234/home", adView.adUnitId)
        assertEquals(300, adView.adSizes.single().width)
        // Worked example: pos "top" from targeting is replaced by "top-android" from
        // targetingAndroid.
        assertEquals("top-android", request.customTargeting.getString("pos"))
        assertEquals("news", request.customTargeting.getString("section"))
        // With basic consent only, the mapped tgt key is "false"; the personalised test expects
        // "true".
        assertEquals("false", request.customTargeting.getString("tgt"))
        assertEquals("https://news.example/a", request.contentUrl)
        // npa is "1" with basic consent only, and personalised consent turns it to "0".
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))
        // The exact sequence is AdLoading, then NoFill, with nothing before or between them.
        assertEquals(listOf(AdResponse.Event.AdLoading, AdResponse.Failure.NoFill), responses)
    }

    @Test
    fun personalisedConsentLiftsTheNonPersonalisedFlag() {
        val adManager = configuredAdManager()
        val consent = basicConsent + mapOf("createPersonalizedAdsProfileAllowed" to true, "selectPersonalisedAdsAllowed" to true)
        val config = builder.build(app, slot, consent, "TCSTRING", emptyMap(), emptyMap())
        val responses = mutableListOf<AdResponse>()

        val container = adManager.load(app, ResumedOwner(), config, AdResponseListener { responses += it }, "home") as AdContainer
        waitUntil { responses.any { it is AdResponse.Failure } }

        val request = ((container.ad as DfpAd).getChildAt(0) as AdManagerAdView).request!!
        assertEquals("0", request.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))
        assertEquals("true", request.customTargeting.getString("tgt"))
    }

    @Test
    fun withoutConsentToStoreInformationNoGoogleAdIsRequested() {
        val adManager = configuredAdManager()
        // No consent and an empty TC string.
        val config = builder.build(app, slot, emptyMap(), "", emptyMap(), emptyMap())
        val responses = mutableListOf<AdResponse>()

        val container = adManager.load(app, ResumedOwner(), config, AdResponseListener { responses += it }, "home") as AdContainer
        // Any response will do, because the consent failure arrives before anything loads.
        waitUntil { responses.isNotEmpty() }

        // No AdLoading comes before the failure and the container gets no ad, so no Google request
        // is made.
        assertEquals(listOf<AdResponse>(AdResponse.Failure.NoValidDFPConsentGiven), responses)
        assertNull(container.ad)
    }
}
