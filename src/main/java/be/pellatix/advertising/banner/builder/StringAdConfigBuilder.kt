/*
 * Turns a String static configuration into an AdConfig. The client-side selector first picks a
 * ConfigServiceAdConfig subtype from the context, that string and the client targeting, and the
 * one builder held for that subtype then builds the result. All builders are read-only properties
 * fixed at construction, so one instance serves repeated builds. Callers with raw consent flags
 * use the map overload, which turns them into Consents and then takes the same path.
 */
package be.pellatix.advertising.banner.builder

import android.content.Context

import be.pellatix.advertising.banner.base.annotation.InDocumentation
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.builder.dfp.DfpAdConfigBuilder
import be.pellatix.advertising.banner.builder.dfp.DfpConfigServiceAdConfigBuilder
import be.pellatix.advertising.banner.builder.disabled.DisabledAdConfigBuilder
import be.pellatix.advertising.banner.builder.disabled.DisabledConfigServiceAdConfigBuilder
import be.pellatix.advertising.banner.builder.omsdk.OpenMeasurementAdConfigBuilder
import be.pellatix.advertising.banner.builder.omsdk.OpenMeasurementConfigServiceAdConfigBuilder
import be.pellatix.advertising.banner.builder.teads.TeadsAdConfigBuilder
import be.pellatix.advertising.banner.builder.teads.TeadsConfigServiceAdConfigBuilder
import be.pellatix.advertising.banner.builder.util.ClientSideConfigSelector
import be.pellatix.advertising.banner.builder.util.ConfigServiceAdConfigClientSideConfigSelector
import be.pellatix.advertising.banner.builder.xandr.XandrAdConfigBuilder
import be.pellatix.advertising.banner.builder.xandr.XandrConfigServiceAdConfigBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

/**
 * A base implementation of the [AdConfigBuilder]. Allows for the creation of [AdConfig] classes
 * based on the [String] preference handle.
 *
 * @property disabledAdConfigBuilder A builder for [ConfigServiceAdConfig.Disabled].
 * @property dfpAdConfigBuilder A builder for [ConfigServiceAdConfig.Dfp].
 * @property teadsAdConfigBuilder A builder for [ConfigServiceAdConfig.Teads].
 * @property xandrAdConfigBuilder A builder for [ConfigServiceAdConfig.Xandr].
 * @property openMeasurementConfigBuilder A builder for [ConfigServiceAdConfig.OmSdk].
 * @property clientSideConfigSelector Based on targeting this selector selects the appropriate [ConfigServiceAdConfig].
 * @property consentsBuilder Used to create the [Consents] that are required.
 */
@InDocumentation
public class StringAdConfigBuilder(
    disabledAdConfigBuilder: DisabledAdConfigBuilder<in ConfigServiceAdConfig.Disabled> = DisabledConfigServiceAdConfigBuilder(),
    dfpAdConfigBuilder: DfpAdConfigBuilder<in ConfigServiceAdConfig.Dfp> = DfpConfigServiceAdConfigBuilder(),
    teadsAdConfigBuilder: TeadsAdConfigBuilder<in ConfigServiceAdConfig.Teads> = TeadsConfigServiceAdConfigBuilder(),
    xandrAdConfigBuilder: XandrAdConfigBuilder<in ConfigServiceAdConfig.Xandr> = XandrConfigServiceAdConfigBuilder(),
    openMeasurementConfigBuilder: OpenMeasurementAdConfigBuilder<in ConfigServiceAdConfig.OmSdk> = OpenMeasurementConfigServiceAdConfigBuilder(),
    public val clientSideConfigSelector: ClientSideConfigSelector<ConfigServiceAdConfig> = ConfigServiceAdConfigClientSideConfigSelector(),
    public val consentsBuilder: ConsentsBuilder = ConsentsBuilder()
) : AdConfigBuilder<String> {

    /**
     * The constructor accepts a builder of any supertype of Disabled through the in-projection,
     * and this cast narrows it to the exact type so build can take a
     * ConfigServiceAdConfig.Disabled. Because of type erasure the cast is not checked at runtime.
     * The four casts below follow the same pattern for their subtypes.
     */
    public val disabledAdConfigBuilder: DisabledAdConfigBuilder<ConfigServiceAdConfig.Disabled> =
        disabledAdConfigBuilder as DisabledAdConfigBuilder<ConfigServiceAdConfig.Disabled>
    public val dfpAdConfigBuilder: DfpAdConfigBuilder<ConfigServiceAdConfig.Dfp> =
        dfpAdConfigBuilder as DfpAdConfigBuilder<ConfigServiceAdConfig.Dfp>
    public val teadsAdConfigBuilder: TeadsAdConfigBuilder<ConfigServiceAdConfig.Teads> =
        teadsAdConfigBuilder as TeadsAdConfigBuilder<ConfigServiceAdConfig.Teads>
    public val xandrAdConfigBuilder: XandrAdConfigBuilder<ConfigServiceAdConfig.Xandr> =
        xandrAdConfigBuilder as XandrAdConfigBuilder<ConfigServiceAdConfig.Xandr>
    public val openMeasurementConfigBuilder: OpenMeasurementAdConfigBuilder<ConfigServiceAdConfig.OmSdk> =
        openMeasurementConfigBuilder as OpenMeasurementAdConfigBuilder<ConfigServiceAdConfig.OmSdk>

    /**
     * Consents must already be built here. Only the Dfp and Xandr branches use the consents,
     * client targeting and identifiers; each branch passes on just the arguments its builder
     * takes.
     */
    public fun build(
        context: Context,
        staticConfig: String,
        consents: Consents,
        iabConsentString: String,
        clientTargeting: Map<String, String>,
        userIds: Map<String, String>
    ): AdConfig {
        // The when has no else branch, so every subtype the selector can return needs its own
        // branch here, and a new subtype will not compile until one is added. For example, a
        // selected Teads config reaches teadsAdConfigBuilder with the config alone, and the IAB
        // string and user ids are ignored.
        return when (val config = clientSideConfigSelector.selectConfig(context, staticConfig, clientTargeting)) {
            is ConfigServiceAdConfig.Disabled -> disabledAdConfigBuilder.build(config)
            is ConfigServiceAdConfig.Dfp -> dfpAdConfigBuilder.build(config, consents, iabConsentString, clientTargeting)
            is ConfigServiceAdConfig.Teads -> teadsAdConfigBuilder.build(config)
            is ConfigServiceAdConfig.Xandr -> xandrAdConfigBuilder.build(config, consents, clientTargeting, userIds)
            is ConfigServiceAdConfig.OmSdk -> openMeasurementConfigBuilder.build(config)
        }
    }

    /**
     * Turns the raw consent flags into Consents through consentsBuilder, then delegates to the
     * overload above so both entry points share one selection path.
     */
    public override fun build(
        context: Context,
        staticConfig: String,
        consents: Map<String, Boolean>,
        iabConsentString: String,
        clientTargeting: Map<String, String>,
        userIds: Map<String, String>
    ): AdConfig = build(
        context,
        staticConfig,
        consentsBuilder.build(consents),
        iabConsentString,
        clientTargeting,
        userIds
    )
}
