/*
 * Fatal video-backend error whose code comes from buildVideoBackendErrorCode(responseCode), or is
 * ERROR_CODE_VIDEO_BACKEND (-1000) when responseCode is null.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaVideoApiException(responseCode: Int? = null) :
    AmaliaException(
        "AmaliaVideoApiException",
        responseCode?.let { buildVideoBackendErrorCode(it) } ?: ERROR_CODE_VIDEO_BACKEND,
        true
    )
