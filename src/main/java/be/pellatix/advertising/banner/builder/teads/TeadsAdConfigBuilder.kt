package be.pellatix.advertising.banner.builder.teads

import be.pellatix.advertising.banner.model.AdConfig

/**
 * The Input type is left open so that other static config sources can implement it.
 */
interface TeadsAdConfigBuilder<Input> {
    /**
     *  Build an ad configuration with every required data converted to a model that's compatible with teads
     */
    fun build(
        staticConfig: Input
    ): AdConfig.Teads
}
