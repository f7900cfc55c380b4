/*
 * Maps an HTTP response code to a string resource for the loader. Codes 401 and 403 both give
 * notAuthenticated, and any unlisted code, such as 500 or 200, falls through to unknownError.
 */
package nl.pellatix.edition.viewmodel

import androidx.annotation.StringRes
import nl.pellatix.edition.R

object ResponseCodeToErrorMessageMapper {
    @StringRes
    fun mapErrorCode(responseCode: Int): Int = when (responseCode) {
        400 -> R.string.Loader_error_invalidRequest
        401,
        403 -> R.string.Loader_error_notAuthenticated
        402 -> R.string.Loader_error_paymentRequired
        404 -> R.string.Loader_error_notFound
        else -> R.string.Loader_error_unknownError
    }
}
