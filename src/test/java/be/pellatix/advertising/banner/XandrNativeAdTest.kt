/*
 * Loads a Xandr native slot into a real activity and reads the rendered Compose UI through its
 * semantics tree. It feeds the BannerAdView's listener a NativeAdResponse built from JSON, as the
 * SDK would. The banner's own request finds no fill first, so the load helper waits for that
 * failure before handing back the XandrAd. The test then clicks the call to action, expects
 * AdClicked and a VIEW intent for the clickUrl, and finally sends a product that has no template.
 */
package be.pellatix.advertising.banner

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import be.pellatix.advertising.ResumedOwner
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.config.Environment
import be.pellatix.advertising.banner.config.InitialisationOption
import be.pellatix.advertising.banner.config.Platform
import be.pellatix.advertising.banner.xandr.view.XandrAd
import be.pellatix.advertising.waitUntil
import com.appnexus.opensdk.ANAdResponseInfo
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class XandrNativeAdTest {

    /**
     * setup() takes the activity through create, start and resume, so content set later is
     * attached and composed.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val slot = """
        {"provider": "xandr", "slotName": "home-native", "inventoryCodeAndroid": "home_native",
         "sizes": [{"width": 1, "height": 1}], "adType": {"native": true},
         "targeting": {"section": "news"}, "ux": {"shouldCollapse": false}}
    """.trimIndent()
    private val consent = mapOf("storeAndOrAccessInfoAllowed" to true, "selectBasicAdsAllowed" to true)
    /**
     * The list is shared across the whole test, including the no-fill failure from loading, so
     * later checks test for membership rather than equality.
     */
    private val responses = mutableListOf<AdResponse>()

    /**
     * Loads the Xandr slot through the configured ad manager and shows its container; the banner
     * request itself finds no fill.
     */
    private fun loadXandrSlot(): XandrAd {
        var initialised = false
        Config(activity, Platform("edition"), Environment.PRODUCTION, listOf(InitialisationOption.SHIPPED), sdkInitialized = { initialised = true })
        waitUntil { initialised }
        val config = StringAdConfigBuilder().build(activity, slot, consent, "", emptyMap(), emptyMap())
        val container = Config.adManager.load(activity, ResumedOwner(), config, AdResponseListener { responses += it }, "home") as AdContainer
        // Attaching the container gives the Compose content a root that semanticsRoot can find.
        activity.setContentView(container)
        waitUntil { container.ad is XandrAd && responses.any { it is AdResponse.Failure } }
        return container.ad as XandrAd
    }

    /** Hands the ad the native-ad JSON as the SDK hands over a native response. */
    private fun XandrAd.receive(json: String) {
        val banner = getChildAt(0) as BannerAdView
        // The load sets adListener. The response info's first id is the creative id that AdLoaded
        // reports.
        banner.adListener!!.onAdLoaded(NativeAdResponse(JSONObject(json), ANAdResponseInfo("creative-7", "auction-7")))
    }

    /**
     * Searches child views depth-first and returns the first Compose root found, or null when
     * there is none.
     */
    private fun View.semanticsRoot(): SemanticsNode? = when (this) {
        is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).semanticsRoot() }
        else -> null
    }

    /**
     * Pre-order: each node comes before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The list is empty while there is no Compose root, which keeps waitUntil polling.
     */
    private fun XandrAd.texts(): List<String> = semanticsRoot()?.all().orEmpty()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun drawsTheNativeAdFromItsJsonAndOpensTheClickUrl() {
        val ad = loadXandrSlot()
        val banner = ad.getChildAt(0) as BannerAdView
        assertEquals("home_native" to 1, banner.inventoryCode to banner.memberID)
        assertTrue(banner.allowNativeDemand)
        // The slot's targeting becomes the banner's single custom keyword pair.
        assertEquals("section" to "news", banner.customKeywords.single())

        ad.receive(
            """{"title": "Vers brood", "description": "Elke ochtend gebakken", "callToAction": "Bestel nu",
               "clickUrl": "https://bakkerij.example/brood", "productName": "native"}"""
        )
        // Composition runs on the looper, so the text only appears once waitUntil drives it.
        waitUntil { "Bestel nu" in ad.texts() }

        // "Advertentie" is not in the JSON; the ad adds it itself.
        assertTrue(ad.texts().containsAll(listOf("Advertentie", "Vers brood", "Elke ochtend gebakken")))
        assertTrue(AdResponse.Event.AdLoaded("creative-7") in responses)

        // Takes the first clickable node in pre-order whose subtree holds "Bestel nu", which is
        // the outermost such node.
        val button = ad.semanticsRoot()!!.all().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.all().any { "Bestel nu" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        }
        // Runs the click action directly, without a touch event.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { AdResponse.Event.AdClicked in responses }

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://bakkerij.example/brood", opened.dataString)

        // A creative of a product without a template, and no fallback template for the slot
        ad.receive("""{"title": "Vers brood", "productName": "onbekend"}""")
        // The same banner is reused, so this failure joins the earlier responses.
        waitUntil { AdResponse.Failure.NativeAdNoFallbackTemplate in responses }
    }
}
