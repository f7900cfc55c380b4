/*
 * Collects device details, delegating fixed properties to DeviceHelper and the advertising ID to
 * AdvertisingInfo. os and userAgent are read once at construction, while model, systemVersion and
 * manufacturer are read again on each access. advertisingId runs on a worker thread and caches its
 * result. It returns an empty string when limit ad tracking is on or the fetch throws.
 */
package be.pellatix.advertising.userprofile.base.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.annotation.WorkerThread
import be.pellatix.advertising.userprofile.base.Logger
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

internal class DeviceInfo(private val advertisingInfo: AdvertisingInfo = AdvertisingInfo()) {

    val os: String = DeviceHelper.os()
    val model: String get() = DeviceHelper.model()

    val systemVersion: String get() = DeviceHelper.systemVersion()
    val userAgent: String = DeviceHelper.userAgent()
    val manufacturer: String get() = DeviceHelper.manufacturer()

    /**
     * Set only after a fetch that doesn't throw. An empty string here also counts as cached.
     */
    private var cachedAdvertisingId: String? = null
    private var cachedLimitAdTrackingEnabled: Boolean? = null

    @WorkerThread
    fun advertisingId(context: Context): String {
        // Use the cached value for the advertising id if there is one, and skip fetching
        cachedAdvertisingId?.let { return it }

        return try {
            // fetch must run first, because isLimitAdTrackingEnabled reads the field that fetch
            // fills.
            advertisingInfo.fetch(context)
            var advertisingId = ""
            if (!isLimitAdTrackingEnabled()) {
                advertisingId = advertisingInfo.advertisingId ?: ""
            }
            // The failure branches below return without caching, so the next call fetches again.
            cachedAdvertisingId = advertisingId
            advertisingId
        } catch (unavailableException: GooglePlayServicesNotAvailableException) {
            Logger.w("Play services are not available. Could not get the advertising id.")
            ""
        } catch (repairableException: GooglePlayServicesRepairableException) {
            Logger.w("Play services are not installed/up-to-date/enabled. Could not get the advertising id.")
            ""
        } catch (e: Exception) {
            Logger.w("Something happened while trying to fetch the advertising id: ${e.message}")
            ""
        }
    }

    @WorkerThread
    private fun isLimitAdTrackingEnabled(): Boolean {
        // Read once, then reuse the cached value
        cachedLimitAdTrackingEnabled?.let { return it }

        // Read only after fetch in advertisingId, so it reflects the fetched flag rather than the
        // default true.
        val limitAdTrackingEnabled = advertisingInfo.isLimitAdTrackingEnabled
        cachedLimitAdTrackingEnabled = limitAdTrackingEnabled
        return limitAdTrackingEnabled
    }

    @SuppressLint()
    fun deviceId(context: Context) : String {
        // Returns an empty string when the secure setting returns null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    fun type(context: Context): String {
        return DeviceHelper.type(context)
    }
}
