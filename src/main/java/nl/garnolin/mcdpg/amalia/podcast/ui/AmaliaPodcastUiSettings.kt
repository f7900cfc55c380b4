/*
 * Holds the podcast UI settings: the registry of enabled features and two drawable resources for
 * the premium label, one for lists and one inline. The Builder starts from defaults, and build()
 * copies its current values into the data class.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import androidx.annotation.DrawableRes

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeatureRegistry
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

data class AmaliaPodcastUiSettings(
    val features: AmaliaModuleFeatureRegistry<AmaliaPodcastUiFeature>,
    @DrawableRes private val premiumLabelListImage: Int,
    @DrawableRes val premiumLabelInlineImage: Int
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * Defaults to a registry with no features enabled.
         */
        private var features: AmaliaModuleFeatureRegistry<AmaliaPodcastUiFeature> = AmaliaModuleFeatureRegistry(emptySet())

        /**
         * Zero is the default for both images, and Android treats 0 as no resource.
         */
        @DrawableRes
        private var premiumLabelList: Int = 0

        @DrawableRes
        private var premiumLabelInline: Int = 0
        fun build() =
            AmaliaPodcastUiSettings(
                features = features,
                premiumLabelListImage = premiumLabelList,
                premiumLabelInlineImage = premiumLabelInline
            )
    }
}
