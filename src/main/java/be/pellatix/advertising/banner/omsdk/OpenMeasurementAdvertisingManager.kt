/*
 * Builds an OpenMeasurementAd and returns it at once, while the creative's HTML is fetched in the
 * background. The fetch runs on the IO dispatcher in a scope provided for the lifecycle owner,
 * then switches to the main dispatcher to load the HTML into the ad or report no fill. The
 * listener therefore hears the outcome only after load has returned, and the returned ad stays
 * empty until then.
 */
package be.pellatix.advertising.banner.omsdk

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import be.pellatix.advertising.banner.base.AdManager
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.DefaultDpPixelConverter
import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.base.coroutine.ScopeProvider
import be.pellatix.advertising.banner.base.http.HttpClient
import be.pellatix.advertising.banner.base.warn
import be.pellatix.advertising.banner.omsdk.model.OpenMeasurementAdConfig
import be.pellatix.advertising.banner.omsdk.view.OpenMeasurementAd
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows an HTML creative measured with Open Measurement: the creative is fetched from its URL and
 * loaded into the ad's web view, which starts the measurement session once rendered.
 */
class OpenMeasurementAdvertisingManager(
    private val httpClient: () -> HttpClient = { HttpClient.INSTANCE },
    private val scopeProvider: ScopeProvider = ScopeProvider,
    private val dispatchers: Dispatchers = Dispatchers,
) : AdManager<OpenMeasurementAdConfig, OpenMeasurementAd>() {

    override fun load(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        config: OpenMeasurementAdConfig,
        listener: AdResponseListener,
        identifier: String?
    ): OpenMeasurementAd {
        val ad = OpenMeasurementAd.Factory.create(
            context = context,
            lifecycleOwner = lifecycleOwner,
            height = config.adUx.defaultContainerHeight,
            dpPixelConverter = DefaultDpPixelConverter
        )
        // The scope comes from the provider for this lifecycle owner. The IO dispatcher keeps the
        // network call off the main thread.
        scopeProvider.provideScope(lifecycleOwner).launch(dispatchers.io) {
            val html = try {
                // A thrown exception is logged and treated the same as a null body.
                httpClient().get(config.creativeUrl, null)
            } catch (e: Exception) {
                warn("Couldn't fetch the creative ${config.creativeUrl}: ${e.message}", e)
                null
            }
            // The web view and the listener are touched only on the main dispatcher. A missing
            // creative becomes NoFill, and a loaded one becomes AdLoaded right after its HTML is
            // handed to the ad.
            withContext(dispatchers.main) {
                if (html == null) {
                    listener.onAdResponse(AdResponse.Failure.NoFill)
                } else {
                    ad.loadDataWithBaseURL(html)
                    listener.onAdResponse(AdResponse.Event.AdLoaded())
                }
            }
        }
        return ad
    }

    companion object Factory {
        fun create() = OpenMeasurementAdvertisingManager()
    }
}
