package nl.garnolin.mcdpg.amalia.audio.playback

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Configuration class used for configuring an [AmaliaAudioPlaybackModule] instance.
 *
 * This module currently does not support any settings.
 */
class AmaliaAudioPlaybackSettings(
    val features: AmaliaModuleFeatureRegistry<AmaliaAudioPlaybackFeature>,
) : AmaliaModuleSettings {
    /**
     * Common audio player module settings builder.
     *
     * This module currently does not support any settings.
     */
    @AmaliaModuleDsl
    class Builder internal constructor() {
        /**
         * Defaults to an empty registry, and the builder offers no way to change it, so every
         * build has no features enabled.
         */
        private var features: AmaliaModuleFeatureRegistry<AmaliaAudioPlaybackFeature> =
            AmaliaModuleFeatureRegistry(emptySet())

        fun build(): AmaliaAudioPlaybackSettings = AmaliaAudioPlaybackSettings(features)
    }
}
