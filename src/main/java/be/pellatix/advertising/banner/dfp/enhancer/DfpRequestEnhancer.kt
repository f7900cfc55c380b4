/*
 * Each enhancer gets the request builder, the slot config and the slot's listener as one suspend
 * step, and returns the builder the request goes on with.
 */
package be.pellatix.advertising.banner.dfp.enhancer

import android.content.Context
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Adds to a Google Ad Manager request before it is sent, such as header bids; called off the main
 * thread.
 */
interface DfpRequestEnhancer {
    suspend fun enhance(
        context: Context,
        builder: AdManagerAdRequest.Builder,
        config: DfpAdConfig,
        listener: AdResponseListener
    ): AdManagerAdRequest.Builder
}
