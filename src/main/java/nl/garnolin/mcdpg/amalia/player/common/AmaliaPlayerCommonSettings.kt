/*
 * Holds the player common configuration and builds it through a DSL builder whose defaults fill
 * every field the caller does not set.
 */
package nl.garnolin.mcdpg.amalia.player.common

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public data class AmaliaPlayerCommonSettings internal constructor(
    public val bufferSettings: BufferSettings,
    /** Millisecond interval in which video progression gets send. */
    public val progressionInterval: Long,
    /** Millisecond interval in which video state may be posted. */
    private val stateInterval: Long,
    public val features: AmaliaModuleFeatureRegistry<AmaliaPlayerCommonFeature>,
) : AmaliaModuleSettings {
    public companion object
    @AmaliaModuleDsl
    public class Builder {

        /**
         * Defaults are a 12000 target and 4000 minimum buffer, progression every 250 ms and state
         * every 1000 ms.
         */
        private var bufferSettings: BufferSettings = BufferSettings()
        private var progressionInterval: Long = 250L
        private var stateInterval: Long = 1_000L
        /**
         * Without a features call, the registry is built from an empty set.
         */
        private var features: AmaliaModuleFeatureRegistry<AmaliaPlayerCommonFeature> =
            AmaliaModuleFeatureRegistry(setOf())

        /**
         * Each call builds a new registry from the lambda and replaces the previous one, so only
         * the last call takes effect.
         */
        public fun features(featuresBuilder: AmaliaModuleFeatureRegistry.Builder<AmaliaPlayerCommonFeature>.() -> Unit) {
            this.features = AmaliaModuleFeatureRegistry
                .Builder<AmaliaPlayerCommonFeature>()
                .apply(featuresBuilder)
                .build()
        }

        public fun build(): AmaliaPlayerCommonSettings = AmaliaPlayerCommonSettings(
            bufferSettings = bufferSettings,
            progressionInterval = progressionInterval,
            stateInterval = stateInterval,
            features = features,
        )
    }
}
