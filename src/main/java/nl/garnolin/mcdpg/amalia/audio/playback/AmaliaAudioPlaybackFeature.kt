package nl.garnolin.mcdpg.amalia.audio.playback

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * Enum class representing the different features available in a module for an Audio Playback module.
 */
enum class AmaliaAudioPlaybackFeature : AmaliaModuleFeature {
    /**
     * Share is the only feature constant; a registry built from this enum can enable nothing else.
     */
    Share,
}
