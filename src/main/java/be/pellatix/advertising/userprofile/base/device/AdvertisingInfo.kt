/*
 * Reads the advertising ID and limit-ad-tracking flag from the injected info factory and stores
 * them in mutable fields. By default the factory queries Play services.
 */
package be.pellatix.advertising.userprofile.base.device

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingInfo(
    val advertisingIdClientInfoFactory: (context: Context) -> AdvertisingIdClient.Info = { context ->
        AdvertisingIdClient.getAdvertisingIdInfo(context)
    }
) {
    // Stays true until fetch succeeds.
    var isLimitAdTrackingEnabled: Boolean = true

    var advertisingId: String? = null

    /**
     * Blocking call that fetches the advertising ID
     */
    fun fetch(context: Context) {
        val info = advertisingIdClientInfoFactory(context)

        isLimitAdTrackingEnabled = info.isLimitAdTrackingEnabled
        advertisingId = info.id
    }
}
