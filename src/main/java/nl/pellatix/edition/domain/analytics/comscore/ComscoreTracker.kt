/*
 * Starts Comscore once per instance from a background coroutine: it builds a publisher
 * configuration, reads the device advertising ID, and only when an ID is found adds the publisher,
 * sets two persistent labels and starts Analytics. Construction returns at once, before any of
 * this has run.
 */
package nl.pellatix.edition.domain.analytics.comscore

import android.content.Context
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.pellatix.edition.domain.analytics.AnalyticsUtils
import nl.pellatix.edition.domain.analytics.ComscoreAnalytics

private const val COMSCORE_LABEL_NS_SITE = "ns_site"
private const val COMSCORE_LABEL_NB_IDFA = "nb_idfa"

/**
 * Configures Comscore for analytics tracking.
 */
class ComscoreTracker(
    context: Context,
    comscorePublisherId: String,
    comscoreNsSite: String
) : ComscoreAnalytics {

    init {
        // The application context is kept so that the coroutine holds no shorter-lived context,
        // such as an Activity.
        val context = context.applicationContext
        GlobalScope.launch {
            val publisherConfig = PublisherConfiguration.Builder()
                .publisherId(comscorePublisherId)
                .secureTransmission(true)
                .httpRedirectCaching(false)
                .build()
            // Any lookup failure, such as missing Play services, is logged as a warning and gives
            // null.
            val advertisingIdClient = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context).id
            } catch (e: Exception) {
                Tolbaaken.logger?.let {
                    Tolbaaken.log(
                        it,
                        null,
                        "Error: your device has no advertising Id. Are you using an emulator?",
                        e,
                        TolbaakenLogLevel.Warn
                    )
                }
                null
            }
            // Without an ID, Comscore is neither configured nor started.
            if (advertisingIdClient != null) {
                Analytics.getConfiguration().run {
                    addClient(publisherConfig)
                    setPersistentLabel(COMSCORE_LABEL_NS_SITE, comscoreNsSite)
                    setPersistentLabel(
                        COMSCORE_LABEL_NB_IDFA,
                        AnalyticsUtils.generateNBIdfaValue(advertisingIdClient)
                    )
                }

                // Started only after the client and labels are added.
                Analytics.start(context)
            }
        }
    }
}
