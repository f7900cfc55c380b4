/*
 * Builds an AdConfig.Disabled for a disabled config-service entry and ignores the input; each call
 * returns a new instance.
 */
package be.pellatix.advertising.banner.builder.disabled

import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

class DisabledConfigServiceAdConfigBuilder : DisabledAdConfigBuilder<ConfigServiceAdConfig.Disabled> {

    override fun build(staticConfig: ConfigServiceAdConfig.Disabled): AdConfig.Disabled {
        return AdConfig.Disabled()
    }
}
