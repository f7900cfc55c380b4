/*
 * Shows an HTML ad creative in a fixed-height WebView and measures it with an Open Measurement
 * session. The view registers itself as a lifecycle observer while it is built. The caller then
 * passes HTML to loadDataWithBaseURL. When the WebView reports that the page has finished,
 * getHtmlAdSession builds a session bound to that WebView, and the session is started and kept in
 * adSession. When the owner's lifecycle is destroyed, onDestroy finishes the session and
 * unregisters the observer.
 */
package be.pellatix.advertising.banner.omsdk.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import be.pellatix.advertising.banner.base.DpPixelConverter

import com.iab.omid.library.persgroepbe.Omid
import com.iab.omid.library.persgroepbe.adsession.AdSession
import com.iab.omid.library.persgroepbe.adsession.AdSessionConfiguration
import com.iab.omid.library.persgroepbe.adsession.AdSessionContext
import com.iab.omid.library.persgroepbe.adsession.CreativeType
import com.iab.omid.library.persgroepbe.adsession.ImpressionType
import com.iab.omid.library.persgroepbe.adsession.Owner
import com.iab.omid.library.persgroepbe.adsession.Partner

import kotlin.text.Charsets

@SuppressLint
class OpenMeasurementAd(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    height: Int,
    dpPixelConverter: DpPixelConverter,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Held as nullable so onDestroy can drop the reference after unregistering; the observer is
     * added while the view is still being constructed.
     */
    private var lifecycle: Lifecycle? = lifecycleOwner.lifecycle.apply {
        addObserver(this@OpenMeasurementAd)
    }

    /**
     * JavaScript is switched on because the session below leaves the creative type and the
     * impressions to the page's script.
     */
    private val webView = WebView(context).apply {
        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }

        webViewClient = object : WebViewClient() {
            // Runs on every finished page load, so each call to loadDataWithBaseURL builds, starts
            // and stores a new session.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // The OM session can only be started once the creative has been rendered
                val session = getHtmlAdSession(
                    context,
                    webView = view
                )
                session.start()
                adSession = session
            }
        }
    }

    /**
     * Null until a page has finished loading, and null again after onDestroy; onDestroy uses it to
     * finish the running session.
     */
    private var adSession: AdSession? = null

    init {
        // The height argument is in dp and is converted to pixels; the width fills the parent.
        addView(
            webView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dpPixelConverter.dpToPx(context, height)
            )
        )
    }

    private fun getHtmlAdSession(
        context: Context,
        webView: WebView
    ) = run {
        // Activates the SDK with the application context before the configuration, partner and
        // context objects below are created.
        Omid.activate(context.applicationContext)
        val appPackageName = context.packageName
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        // The arguments set the creative type and impression type, JavaScript as impression owner,
        // NONE as media events owner, and false for isolating verification scripts.
        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            CreativeType.DEFINED_BY_JAVASCRIPT,
            ImpressionType.BEGIN_TO_RENDER,
            Owner.JAVASCRIPT,
            Owner.NONE,
            false
        )

        // The partner is identified by the app's package name and the versionName read from the
        // package manager.
        val partner = Partner.createPartner(appPackageName, appVersion)
        // The two nulls leave the content URL and the custom reference data unset.
        val adSharedContext = AdSessionContext.createHtmlAdSessionContext(
            partner,
            webView,
            null,
            null
        )

        val adSession = AdSession.createAdSession(adSessionConfiguration, adSharedContext)

        // Registers the same WebView as the measured ad view, so measurement follows that view's
        // on-screen geometry.
        adSession.registerAdView(webView)

        adSession
    }

    override fun onDestroy(owner: LifecycleOwner) {
        adSession?.finish()
        adSession = null

        lifecycle?.removeObserver(this@OpenMeasurementAd)
        lifecycle = null
    }

    /**
     * Loads the HTML as UTF-8 with no base URL and no history URL; when loading completes,
     * onPageFinished starts the session.
     */
    fun loadDataWithBaseURL(html: String) {
        webView.loadDataWithBaseURL(
            null,
            html,
            "text/html",
            Charsets.UTF_8.name(),
            null
        )
    }

    companion object Factory {

        fun create(
            context: Context,
            lifecycleOwner: LifecycleOwner,
            height: Int,
            dpPixelConverter: DpPixelConverter
        ): OpenMeasurementAd {
            return OpenMeasurementAd(
                context = context,
                lifecycleOwner = lifecycleOwner,
                height = height,
                dpPixelConverter = dpPixelConverter
            )
        }
    }
}
