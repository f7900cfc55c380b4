package be.pellatix.advertising.banner.omsdk.model

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx

/**
 * Config for an Open Measurement HTML ad; the test mode flag stays private to the data class.
 */
data class OpenMeasurementAdConfig(
    val creativeUrl: String,
    override val adUx: AdUx,
    override val adPerformance: AdPerformance,
    override val adType: AdType,
    private val enableTestMode: Boolean = false
) : AdConfigModel
