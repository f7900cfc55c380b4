/*
 * Reports device facts as plain strings: OS, SDK level, maker, model, form factor, carrier,
 * connection type, density bucket and the secure Android id. The advertising id and the
 * limit-ad-tracking flag come from Play services through AdvertisingInfo. Each is cached on this
 * instance after its first successful lookup, and failures are logged and turned into defaults
 * instead of being thrown. Both lookups are marked for worker threads. advertisingId calls
 * isLimitAdTrackingEnabled first, so a single call can trigger both Play services requests.
 */
package be.pellatix.advertising.banner.base

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import androidx.annotation.WorkerThread

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

/**
 * Device helper class
 */
class Device(private val advertisingInfo: AdvertisingInfo = AdvertisingInfo) {

    val os = "ANDROID"
    val systemVersion: String get() = Build.VERSION.SDK_INT.toString()
    val manufacturer: String get() = Build.MANUFACTURER
    val model: String get() = Build.MODEL
    /**
     * Read once at construction; it is an empty string when the system property is absent.
     */
    private val userAgent: String = System.getProperty("http.agent") ?: ""

    /**
     * These stay null until a lookup succeeds, so a failed lookup is retried on the next call.
     */
    private var cachedAdvertisingId: String? = null
    private var cachedLimitAdTrackingEnabled: Boolean? = null

    /**
     * TV is checked before tablet, so a TV whose smallest width is 600 dp or more still reports
     * tv.
     */
    fun type(context: Context) = if (isTv(context)) "tv" else if (isTablet(context)) "tablet" else "phone"

    private fun isTablet(context: Context): Boolean {
        // A smallest width of 600 dp is the tablet cutoff; anything below counts as a phone unless
        // it is a TV.
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    private fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * The advertising id, or an empty string when ad tracking is limited or the id can't be fetched
     */
    @WorkerThread
    fun advertisingId(context: Context): String {
        var advertisingId: String = cachedAdvertisingId ?: ""
        cachedAdvertisingId?.let {
            return it
        }
        try {
            // When tracking is limited, the id is not requested and an empty string is cached. A
            // failed flag lookup reports true, so it also leads to an empty cached id.
            if (!isLimitAdTrackingEnabled(context)) {
                advertisingId = advertisingInfo.getAdvertisingId(context)  ?: ""
            }
            // Only reached when no exception was thrown; on failure the empty default is returned
            // without being cached.
            cachedAdvertisingId = advertisingId
        } catch (googlePlayServicesNotAvailableEx: GooglePlayServicesNotAvailableException) {
            warn("Play services are not available. Could not get the advertising id.")
        } catch (googlePlayServicesRepairableEx: GooglePlayServicesRepairableException) {
            warn("Play services are not installed/up-to-date/enabled. Could not get the advertising id.")
        } catch (ex: Exception) {
            warn("Something happened while trying to fetch the advertising id: ${ex.message}")
        }
        return advertisingId
    }

    @WorkerThread
    fun isLimitAdTrackingEnabled(context: Context): Boolean {
        // Starts as true, so a failed lookup returns true and caches nothing.
        var isLimitAdTrackingEnabled = true
        cachedLimitAdTrackingEnabled?.let {
            return it
        }
        try {
            isLimitAdTrackingEnabled = advertisingInfo.isLimitAdTrackingEnabled(context)
            cachedLimitAdTrackingEnabled = isLimitAdTrackingEnabled
        } catch (googlePlayServicesNotAvailableEx: GooglePlayServicesNotAvailableException) {
            warn("Play services are not available. Could not get is limit ad tracking enabled.")
        } catch (googlePlayServicesRepairableEx: GooglePlayServicesRepairableException) {
            warn("Play services are not installed/up-to-date/enabled. Could not get is limit ad tracking enabled.")
        } catch (ex: Exception) {
            warn("Something happened while trying to fetch is limit ad tracking enabled: ${ex.message}")
        }
        return isLimitAdTrackingEnabled
    }

    /**
     * The name of the carrier on which the device is connected to (mobile data)
     */
    fun carrierName(context: Context): String {
        // The safe cast yields an empty name when the telephony service is unavailable.
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return manager?.networkOperatorName ?: ""
    }

    fun connectionType(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Wi-Fi and the listed mobile subtypes return early. Unknown types, unknown subtypes and
        // the case of no active network are logged and end in the empty string below.
        manager.activeNetworkInfo?.also {
            when (it.type) {
                ConnectivityManager.TYPE_WIFI -> return "wifi"
                ConnectivityManager.TYPE_MOBILE -> when (it.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT    -> return "1xrtt"
                    TelephonyManager.NETWORK_TYPE_CDMA     -> return "cdma"
                    TelephonyManager.NETWORK_TYPE_EDGE     -> return "edge"
                    TelephonyManager.NETWORK_TYPE_EHRPD    -> return "ehrpd"
                    TelephonyManager.NETWORK_TYPE_EVDO_0   -> return "evdo_0"
                    TelephonyManager.NETWORK_TYPE_EVDO_A   -> return "evdo_a"
                    TelephonyManager.NETWORK_TYPE_EVDO_B   -> return "evdo_b"
                    TelephonyManager.NETWORK_TYPE_GPRS     -> return "gprs"
                    TelephonyManager.NETWORK_TYPE_HSDPA    -> return "hsdpa"
                    TelephonyManager.NETWORK_TYPE_HSPA     -> return "hspa"
                    TelephonyManager.NETWORK_TYPE_HSPAP    -> return "hspap"
                    TelephonyManager.NETWORK_TYPE_HSUPA    -> return "hsupa"
                    TelephonyManager.NETWORK_TYPE_IDEN     -> return "iden"
                    TelephonyManager.NETWORK_TYPE_LTE      -> return "lte"
                    TelephonyManager.NETWORK_TYPE_UMTS     -> return "umts"
                    else -> {
                        log("Unknown network type ${it.subtype}")
                    }
                }
                else -> {
                    log("Unknown connectivity type ${it.type}")
                }
            }
        } ?: log("Unknown connectivity type null")
        return ""
    }

    /**
     * a String with the density bucket based on the display density
     */
    fun density(context: Context): String {
        val density = context.resources.displayMetrics.density
        return when {
            // Thresholds are checked from the top: density 2.625 is below 3.0 but at least 2.0,
            // giving xhdpi.
            density >= 4.0 -> "xxxhdpi"
            density >= 3.0 -> "xxhdpi"
            density >= 2.0 -> "xhdpi"
            density >= 1.5 -> "hdpi"
            density >= 1.0 -> "mdpi"
            else -> "ldpi"
        }
    }

    /**
     * Empty when the secure setting returns null.
     */
    fun deviceId(context: Context): String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: ""
}
