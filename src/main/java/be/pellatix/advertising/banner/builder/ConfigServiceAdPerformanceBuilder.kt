/*
 * Maps an optional performance config to AdPerformance, using the model's default memory threshold
 * when the config or its value is null.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.model.PerformanceConfig

class ConfigServiceAdPerformanceBuilder : Builder<PerformanceConfig?, AdPerformance> {

    fun build(input: PerformanceConfig?) =
        AdPerformance(
            memoryThreshold = input?.memoryThreshold?.toInt() ?: AdPerformance.defaultMemoryThreshold,
        )
}
