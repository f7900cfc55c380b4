/*
 * Defines the contract that turns a static configuration of any chosen type, consent flags, an IAB
 * consent string, targeting pairs and user ids into one AdConfig.
 */
package be.pellatix.advertising.banner.builder

import android.content.Context
import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.model.AdConfig

interface AdConfigBuilder<StaticConfig> {
    @InDocumentation
    fun build(
        context: Context,
        staticConfig: StaticConfig,
        consents: Map<String, Boolean>,
        iabConsentString: String,
        clientTargeting: Map<String, String>,
        userIds: Map<String, String>
    ): AdConfig
}
