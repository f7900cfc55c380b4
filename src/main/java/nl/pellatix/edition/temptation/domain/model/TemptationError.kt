/*
 * Mirrors the SDK's error types one to one, so callers can depend on this enum instead of
 * SdkErrorType.
 */
package nl.pellatix.edition.temptation.domain.model

import com.pellatix.temptationsdk.data.model.SdkErrorType

public enum class TemptationError {
    CONFIGURATION_ERROR,
    SERVICE_ERROR,
    NETWORK,
    LIBRARY_ERROR,
    PARSE_RESPONSE_ERROR;

    companion object {
        /**
         * The when has no else branch, so it must list every SdkErrorType value; a new SDK value
         * fails compilation until it is mapped here.
         */
        fun safeBuild(sdkErrorType: SdkErrorType): TemptationError = when (sdkErrorType) {
            SdkErrorType.CONFIGURATION_ERROR -> CONFIGURATION_ERROR
            SdkErrorType.SERVICE_ERROR -> SERVICE_ERROR
            SdkErrorType.NETWORK -> NETWORK
            SdkErrorType.LIBRARY_ERROR -> LIBRARY_ERROR
            SdkErrorType.PARSE_RESPONSE_ERROR -> PARSE_RESPONSE_ERROR
        }
    }
}
