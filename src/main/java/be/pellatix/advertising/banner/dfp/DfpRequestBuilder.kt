/*
 * Defines the step that turns a context, config and listener into an Ad Manager request builder;
 * it suspends, so callers run it in a coroutine.
 */
package be.pellatix.advertising.banner.dfp

import android.content.Context
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig
import com.google.android.gms.ads.admanager.AdManagerAdRequest

interface DfpRequestBuilder {
    suspend fun create(
        context: Context,
        config: DfpAdConfig,
        listener: AdResponseListener,
    ): AdManagerAdRequest.Builder
}
