package nl.garnolin.mcdpg.amalia.audio.queue

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

/**
 * Enum class representing the features of the Amalia Audio Queue Module.
 */
public enum class AmaliaAudioQueueFeature : AmaliaModuleFeature {
    /**
     * Activates the autoplay functionality.
     */
    AutoPlayNext
}
