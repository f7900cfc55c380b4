/*
 * Turns a RepositoryException into dialog content by branching on its subtype; the message, title,
 * button texts, cancelability and negative action all depend on that case. Strings are fetched
 * from AndroidResourceProvider for the given Context on each call. UpdateRequired is the special
 * case: it gets a title, a store button whose intent opens the app's store page, and a dialog that
 * cannot be cancelled.
 */
package nl.pellatix.edition.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.domain.RepositoryException
import nl.pellatix.edition.R

internal class GenericErrorMapper(
    private val repositoryException: RepositoryException
) : ErrorMapper {

    /**
     * Only ResourceNotAvailable shows the positive button, whose text comes from
     * positiveButtonText.
     */
    override val showPositiveButton: Boolean =
        repositoryException is RepositoryException.ResourceNotAvailable

    override fun message(context: Context) =
        AndroidResourceProvider.getInstance(context).getString(
            when (repositoryException) {
                is RepositoryException.UpdateRequired ->
                    R.string.AppUpdateRequired_message
                is RepositoryException.UnexpectedResponse -> {
                    // The message resource is chosen from the response code by
                    // ResponseCodeToErrorMessageMapper.
                    ResponseCodeToErrorMessageMapper.mapErrorCode(repositoryException.responseCode)
                }
                is RepositoryException.ResourceNotAvailable -> R.string.Loader_error_noInternet
                is RepositoryException.Network -> R.string.Loader_error_unknownError
                is RepositoryException.Unknown -> R.string.Loader_error_unknownError
                is RepositoryException.PaymentRequired -> R.string.Loader_error_paymentRequired
                is RepositoryException.UserLoggedOutException -> R.string.Android_app_crash_restart_message
            }
        )

    /**
     * Here 0 means no title. Every case except UpdateRequired maps to 0, which takeIf turns into
     * null.
     */
    override fun title(context: Context): String? =
        when (repositoryException) {
            is RepositoryException.UpdateRequired -> R.string.AppUpdateRequired_title
            else -> 0
        }.takeIf { titleId -> titleId != 0 }?.let { titleId ->
            AndroidResourceProvider.getInstance(context).getString(titleId)
        }

    override fun negativeButtonText(context: Context) =
        AndroidResourceProvider.getInstance(context).getString(
            when (repositoryException) {
                is RepositoryException.UpdateRequired -> R.string.AppUpdateRequired_toPlayStore
                else -> R.string.Loader_error_close
            }
        )

    override fun positiveButtonText(context: Context) =
        AndroidResourceProvider.getInstance(context).getText(R.string.Loader_error_retry)

    /**
     * Only UpdateRequired yields an Intent; every other case returns null, leaving the negative
     * action without one.
     */
    override fun negativeIntent(context: Context) =
        when (repositoryException) {
            is RepositoryException.UpdateRequired -> createPlayStoreIntent(context)
            else -> null
        }

    override fun isCancelable(): Boolean =
        repositoryException !is RepositoryException.UpdateRequired

    private fun createPlayStoreIntent(context: Context): Intent {
        val resourceProvider = AndroidResourceProvider.getInstance(context)
        // The URL is the app_update_url_prefix string followed by a fixed package name.
        val url =
            resourceProvider.getString(R.string.app_update_url_prefix) + "be.pellatix.android.news.mobileli"

        // FLAG_ACTIVITY_NEW_TASK allows starting this from a Context that is not an Activity.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
