package be.pellatix.advertising.banner.base

import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException

/**
 * AdvertisingId getter wrapper
 *
 * This is a wrapper around Google's AdvertisingIdClient methods.
 */
object AdvertisingInfo {

    /**
     * Is the limit ad tracking enabled for this device?
     */
    @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
    fun isLimitAdTrackingEnabled(context: Context): Boolean {
        // Each call asks Play services for a fresh info object, which blocks, so call it off the
        // main thread; Device caches the result.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
    }

    /**
     * Get the AdvertisingId string
     */
    @Throws(GooglePlayServicesNotAvailableException::class, GooglePlayServicesRepairableException::class, IOException::class)
    fun getAdvertisingId(context: Context): String? {
        // Null is passed through to callers; Device turns it into an empty string.
        return AdvertisingIdClient.getAdvertisingIdInfo(context).id
    }

}
