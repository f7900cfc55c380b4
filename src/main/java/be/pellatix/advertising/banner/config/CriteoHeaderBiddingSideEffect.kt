/*
 * Starts the Criteo SDK when the header bidding config is the Criteo variant, passing the
 * publisher id and the ad units to warm up.
 */
package be.pellatix.advertising.banner.config

import android.app.Application
import android.content.Context
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.headerbidding.CriteoSDK

internal class CriteoHeaderBiddingSideEffect(
    private val criteoSDK: CriteoSDK = CriteoSDK
) : HeaderBiddingSideEffect {
    override fun execute(context: Context, headerBidding: InitConfig.HeaderBidding) {
        // Any other HeaderBidding variant makes this call a no-op.
        if (headerBidding is InitConfig.HeaderBidding.Criteo) {
            // The application context must be an Application for the cast to succeed. Every
            // warm-up ad unit maps to the same full size list: units [A, B] with sizes [300x250]
            // give {A=[300x250], B=[300x250]}.
            criteoSDK.initialise(
                context.applicationContext as Application,
                headerBidding.publisherId,
                headerBidding.warmUpAdUnitsAndroid.associateWith { headerBidding.warmUpSizes.map { size -> Size(size.width, size.height) } }
            )
        }
    }
}
