/*
 * Defines how an AdConfig.Disabled is produced; build takes the concrete Disabled config, not the
 * type parameter.
 */
package be.pellatix.advertising.banner.builder.disabled

import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

interface DisabledAdConfigBuilder<StaticConfigType> {

    fun build(staticConfig: ConfigServiceAdConfig.Disabled): AdConfig.Disabled
}
