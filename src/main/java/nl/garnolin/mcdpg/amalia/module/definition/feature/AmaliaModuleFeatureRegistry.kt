/*
 * Holds a fixed set of features gathered by the nested Builder and answers membership checks
 * against it.
 */
package nl.garnolin.mcdpg.amalia.module.definition.feature

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl

class AmaliaModuleFeatureRegistry<T : AmaliaModuleFeature>(private val features: Set<T>) {

    fun contains(feature: T) = features.contains(feature)

    @AmaliaModuleDsl
    class Builder<T : AmaliaModuleFeature> {
        private val features = mutableSetOf<T>()

        fun feature(featureBuilder: () -> T) {
            // The lambda runs immediately, and adding an equal feature twice keeps a single entry.
            features.add(featureBuilder())
        }

        fun build(): AmaliaModuleFeatureRegistry<T> =
            AmaliaModuleFeatureRegistry(features.toSet())
    }
}
