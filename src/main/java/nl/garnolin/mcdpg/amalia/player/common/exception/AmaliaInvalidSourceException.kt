/*
 * Signals a source that can not be played, optionally with the failure that revealed it.
 */
package nl.garnolin.mcdpg.amalia.player.common.exception

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException

/**
 * The source handed to a player can not be played, e.g. a missing or malformed url.
 */
class AmaliaInvalidSourceException(trigger: Throwable? = null) :
    AmaliaException("AmaliaInvalidSourceException", ERROR_CODE_VIDEO_GENERAL_INVALID_URL_SOURCE, true) {
    init {
        // When trigger is null no cause is set, and cause stays null.
        trigger?.let { initCause(it) }
    }
}
