/*
 * Creates a Teads in-read placement for a numeric placement id; TeadsAdvertisingManager calls it
 * once per load.
 */
package be.pellatix.advertising.banner.teads

import android.content.Context

import tv.teads.sdk.AdPlacementSettings
import tv.teads.sdk.InReadAdPlacement
import tv.teads.sdk.TeadsSDK

object AdPlacementFactory {
    fun create(context: Context, pid: Int, placementSettings: AdPlacementSettings): InReadAdPlacement =
        TeadsSDK.createInReadPlacement(context = context, pid, placementSettings)
}
