package be.pellatix.advertising.banner.base

import android.content.Context

/**
 * Builds custom targeting params, renamed through the given mappings.
 */
@Suppress("MemberVisibilityCanBePrivate")
interface CustomParamsBuilder {
    fun create(context: Context, isTargetedAdsEnabled: Boolean, storeAndOrAccessInfoAllowed: Boolean, mappings: Map<String, String>): Map<String, String>
}
