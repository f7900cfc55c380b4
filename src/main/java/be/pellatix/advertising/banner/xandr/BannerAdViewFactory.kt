/*
 * Wraps BannerAdView construction in one call taking an Android context.
 */
package be.pellatix.advertising.banner.xandr

import android.content.Context
import com.appnexus.opensdk.BannerAdView

object BannerAdViewFactory {
    fun create(context: Context) = BannerAdView(context)
}
