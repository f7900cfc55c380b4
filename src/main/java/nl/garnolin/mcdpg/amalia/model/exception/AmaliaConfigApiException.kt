/*
 * Non-fatal config-backend error whose code comes from buildConfigBackendErrorCode(responseCode),
 * or is ERROR_CODE_CONFIG_BACKEND (-21000) when responseCode is null.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class AmaliaConfigApiException(responseCode: Int? = null) :
    AmaliaException("AmaliaConfigApiException", responseCode?.let {
        buildConfigBackendErrorCode(
            it
        )
    } ?: ERROR_CODE_CONFIG_BACKEND, false)
