package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonFeature

/**
 * Supplier visible within this module that returns the HLS subtitles player feature on every call.
 */
internal object AmaliaConfigurationConfigure3Subtitles : () -> AmaliaPlayerCommonFeature {
    override fun invoke() = AmaliaPlayerCommonFeature.HlsSubtitles
}
