@file:JvmName("FetchEditionArchiveUseCaseKt")

package nl.pellatix.domain.eom.archive.usecase

import nl.pellatix.domain.NetworkApiException

// An HTTP 440 response means the app has to be updated
fun Throwable.isUpdateRequiredError(): Boolean =
    (this as? NetworkApiException.NetworkApiHttpException)?.responseCode == 440
