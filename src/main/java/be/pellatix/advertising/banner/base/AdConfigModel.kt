package be.pellatix.advertising.banner.base

import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx

/**
 * The config type of an AdManager: every ad config carries its user experience, performance and
 * ad type settings.
 */
interface AdConfigModel {
    val adUx: AdUx
    val adPerformance: AdPerformance
    val adType: AdType
}
