/*
 * Immutable video UI settings, created through a DSL builder that starts from fixed defaults.
 */
package nl.garnolin.mcdpg.amalia.video.ui

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import nl.garnolin.mcdpg.amalia.video.ui.data.error.MCDPGVideoUiErrorMessageTransformer

data class AmaliaVideoUiSettings(
    val recommendationsLoadingOffset: Long,
    val controlsHideInterval: Long,
    val errorMessageTransformer: MCDPGVideoUiErrorMessageTransformer?,
    val fonts: AmaliaVideoUiFonts,
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        private var errorMessageTransformer: MCDPGVideoUiErrorMessageTransformer? = null
        /**
         * These three fields are private and nothing in the builder assigns them, so every built
         * object carries 6000, 2000 and a null transformer.
         */
        private var recommendationsLoadingOffset: Long = 6000L
        private var controlsHideInterval: Long = 2000L

        /**
         * fonts is the only property a DSL block can set; replace the whole AmaliaVideoUiFonts to
         * change any font. By default, recommendations, volume label, live indicator and clickout
         * use bold, and the rest use regular.
         */
        var fonts: AmaliaVideoUiFonts =
            AmaliaVideoUiFonts(
                recommendationsFont = R.font.roboto_bold,
                durationFont = R.font.roboto_regular,
                volumeLabelFont = R.font.roboto_bold,
                liveIndicatorFont = R.font.roboto_bold,
                ziggoDurationFont = R.font.roboto_regular,
                errorMessageFont = R.font.roboto_regular,
                clickoutFont = R.font.roboto_bold,
            )

        /**
         * Copies the builder's current values, so each call yields an independent settings object.
         */
        fun build(): AmaliaVideoUiSettings =
            AmaliaVideoUiSettings(
                recommendationsLoadingOffset = recommendationsLoadingOffset,
                controlsHideInterval = controlsHideInterval,
                errorMessageTransformer = errorMessageTransformer,
                fonts = fonts,
            )
    }

    companion object
}
