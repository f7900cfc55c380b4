/*
 * Supplies the ad library's configuration for one slot from its static JSON, re-render count and
 * page-view id (or null), plus two initialization flags.
 */
package nl.pellatix.edition.advertisement.data

import android.content.Context

import be.pellatix.advertising.banner.model.AdConfig

interface AdvertisementConfigRepository {
    fun getAdConfig(context: Context, staticConfig: String, reRender: Int?, pageViewId: String): AdConfig?
    val advertisingInitOptionClearCache: Boolean
    val advertisingInitOptionShipped: Boolean
}
