/*
 * Fatal audio-backend error whose code comes from buildAudioBackendErrorCode(responseCode), or is
 * ERROR_CODE_AUDIO_BACKEND (-11000) when there is no response code.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaAudioApiException(val responseCode: Int? = null) :
    AmaliaException("AmaliaAudioApiException", responseCode?.let {
        buildAudioBackendErrorCode(
            it
        )
    } ?: ERROR_CODE_AUDIO_BACKEND, true)
