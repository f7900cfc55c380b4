/*
 * Turns an HTTP status into an SDK error code for each backend by subtracting the status from that
 * backend's base code.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException.Companion.ERROR_CODE_AUDIO_BACKEND
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException.Companion.ERROR_CODE_CONFIG_BACKEND
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException.Companion.ERROR_CODE_VIDEO_BACKEND

/**
 * A backend's error code carries the HTTP status below its base code, e.g. 404 from the audio
 * backend gives -11404.
 */
internal fun buildAudioBackendErrorCode(responseCode: Int): Int = ERROR_CODE_AUDIO_BACKEND - responseCode

/**
 * The same subtraction on the video base code, so a higher status always gives a lower code.
 */
internal fun buildVideoBackendErrorCode(responseCode: Int): Int = ERROR_CODE_VIDEO_BACKEND - responseCode

/**
 * The same subtraction on the config base code; a status of 0 returns the base code itself.
 */
internal fun buildConfigBackendErrorCode(responseCode: Int): Int = ERROR_CODE_CONFIG_BACKEND - responseCode
