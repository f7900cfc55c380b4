/*
 * Creates AdManagerAdView instances for a given Context.
 */
package be.pellatix.advertising.banner.dfp

import android.content.Context

import com.google.android.gms.ads.admanager.AdManagerAdView

object AdManagerAdViewFactory {
    fun create(context: Context) = AdManagerAdView(context)
}
