/*
 * Converts a throwable into a general domain error after logging it, and maps domain errors to
 * view errors with the update-required case handled here.
 */
package nl.pellatix.domain.base

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.common.ui.ViewError
import nl.pellatix.domain.NetworkApiException

fun Throwable.generateGeneralDomainError() : DomainError {
    val exception = this
    Tolbaaken.logger?.let { logger ->
        Tolbaaken.log(logger, null, "Caught API exception", exception, TolbaakenLogLevel.Warn)
    }
    return when {
        // The 503 branch matches before the 500..599 range, so 502 gives BackendError but 503
        // gives BackendUnavailable, and 404 gives Other.
        exception is NetworkApiException.NetworkApiHttpException -> when (exception.responseCode) {
            440 -> GeneralDomainError.UpdateRequired
            401 -> GeneralDomainError.LoginRequired
            503 -> GeneralDomainError.BackendUnavailable
            in 500..599 -> GeneralDomainError.BackendError
            else -> GeneralDomainError.Other
        }
        exception is NetworkApiException.TimeoutException -> {
            GeneralDomainError.NoConnection
        }
        else -> {
            GeneralDomainError.Other
        }
    }
}

/**
 * Only UpdateRequired is mapped here; every other error, general ones included, goes to block.
 */
fun DomainError.mapGeneralViewErrorOrElse(block: (DomainError) -> ViewError) = when (this) {
    is GeneralDomainError.UpdateRequired -> ViewError.UpdateRequired
    else -> block(this)
}
