package be.pellatix.advertising.banner.omsdk.model

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx

/**
 * Config for an Open Measurement HTML ad; only creativeUrl and adUx are readable from outside, the
 * rest stay private to the data class.
 */
data class OpenMeasurementAdConfig(
    val creativeUrl: String,
    val adUx: AdUx,
    private val adPerformance: AdPerformance,
    private val adType: AdType,
    private val enableTestMode: Boolean = false
) : AdConfigModel
