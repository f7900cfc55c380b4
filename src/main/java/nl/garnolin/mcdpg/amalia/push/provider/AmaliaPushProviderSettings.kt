/*
 * Holds the push subscription provider that an AmaliaPushProviderModule is set up with, built
 * through a DSL-marked Builder that takes the provider up front.
 */
package nl.garnolin.mcdpg.amalia.push.provider

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

public class AmaliaPushProviderSettings(
    public val pushSubscriptionProvider: MCDPGPushSubscriptionProvider
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder(
        private val pushSubscriptionProvider: MCDPGPushSubscriptionProvider
    ) {
        /**
         * The Builder keeps no other state, so each call makes new settings holding the same
         * provider.
         */
        public fun build(): AmaliaPushProviderSettings {
            return AmaliaPushProviderSettings(
                pushSubscriptionProvider
            )
        }
    }
}
