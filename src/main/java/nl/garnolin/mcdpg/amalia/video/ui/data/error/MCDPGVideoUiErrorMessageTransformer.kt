package nl.garnolin.mcdpg.amalia.video.ui.data.error

import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource

/**
 * Allows you to define a transformer to convert [MCDPGVideoUiException]s to human-readable messages.
 */
public fun interface MCDPGVideoUiErrorMessageTransformer {
    /**
     * Returns a message for the given exception and source, or null.
     */
    public fun transform(
        exception: MCDPGVideoUiException,
        source: VideoAmaliaMediaSource,
    ): String?
}
