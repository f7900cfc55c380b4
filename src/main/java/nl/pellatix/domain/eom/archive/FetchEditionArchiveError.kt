/*
 * Failures when fetching the edition archive; Unknown carries caller-supplied text, while the two
 * objects have fixed messages.
 */
package nl.pellatix.domain.eom.archive

sealed class FetchEditionArchiveError(
    private val message: String,
) {
    class Unknown(
        message: String,
    ) : FetchEditionArchiveError(message)

    data object AppUpdateRequired : FetchEditionArchiveError("App has to be updated")

    /**
     * The edition fetched from the archive was empty.
     */
    data object EmptyArchive : FetchEditionArchiveError("Empty archive response")
}
