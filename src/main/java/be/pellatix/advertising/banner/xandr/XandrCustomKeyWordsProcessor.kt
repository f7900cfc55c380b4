/*
 * A suspending hook that the manager awaits on each banner view before loadAd sends its request.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.xandr.model.XandrAdConfig

import com.appnexus.opensdk.BannerAdView

interface XandrCustomKeyWordsProcessor {
    suspend fun process(adView: BannerAdView, config: XandrAdConfig)
}
