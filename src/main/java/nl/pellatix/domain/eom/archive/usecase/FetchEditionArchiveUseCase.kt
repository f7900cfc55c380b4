/*
 * Loads the edition archive, converts the records into archive entries and translates any load
 * failure into a domain error the caller can branch on.
 */
package nl.pellatix.domain.eom.archive.usecase

import javax.inject.Inject

import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.map
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.domain.eom.archive.FetchEditionArchiveError
import nl.pellatix.domain.eom.archive.entity.MobileEditionArchive
import nl.pellatix.domain.eom.archive.mapper.MobileEditionInfoToMobileEditionArchiveMapper
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository

class FetchEditionArchiveUseCase @Inject constructor(
    private val archiveRepository: EomArchiveRepository,
    private val mobileEditionMapper: MobileEditionInfoToMobileEditionArchiveMapper,
) {

    /**
     * The repository's Result is first turned into ResultOf so that success values can be mapped
     * and failures translated.
     */
    suspend operator fun invoke(): ResultOf<List<MobileEditionArchive>, FetchEditionArchiveError> =
        archiveRepository.getArchive()
            .toResultOf()
            .map { mobileEditionMapper.map(it) }
            .mapError { handleArchiveFetchFailure(it) }

    /**
     * Checks run in order, so an HTTP 440 failure becomes AppUpdateRequired before any other case
     * is tried.
     */
    private fun handleArchiveFetchFailure(archiveResultException: Throwable): FetchEditionArchiveError =
        when {
            archiveResultException.isUpdateRequiredError() -> FetchEditionArchiveError.AppUpdateRequired
            // A no-response failure counts as an empty archive rather than an error; anything else
            // becomes Unknown, carrying its message or a fixed fallback text.
            archiveResultException == NetworkApiException.NoResponseException -> FetchEditionArchiveError.EmptyArchive
            else -> FetchEditionArchiveError.Unknown(archiveResultException.message ?: "No message provided")
        }

}
