/*
 * Holds the enabled audio queue features and a builder that produces them; if features is never
 * called, the builder yields an empty registry, so no feature is enabled.
 */
package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings class for enabling or disabling audio queue features.
 *
 * @property features The set of enabled [AmaliaAudioQueueFeature]s.
 */
public class AmaliaAudioQueueSettings(
    public val features: AmaliaModuleFeatureRegistry<AmaliaAudioQueueFeature>
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        private var features: AmaliaModuleFeatureRegistry<AmaliaAudioQueueFeature> =
            AmaliaModuleFeatureRegistry(emptySet())

        /**
         * Each call builds a fresh registry and replaces the previous one, so only the last
         * features block counts.
         */
        public fun features(featuresBuilder: AmaliaModuleFeatureRegistry.Builder<AmaliaAudioQueueFeature>.() -> Unit) {
            this.features = AmaliaModuleFeatureRegistry
                .Builder<AmaliaAudioQueueFeature>()
                .apply(featuresBuilder)
                .build()
        }

        public fun build(): AmaliaAudioQueueSettings {
            return AmaliaAudioQueueSettings(features)
        }
    }
}
