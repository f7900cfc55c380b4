/*
 * Fetches a cover file for a URL through the mobile edition repository.
 */
package nl.pellatix.edition.domain.usecase

import java.io.File
import javax.inject.Inject
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.repository.MobileEditionRepository

class FetchCnvCoverUseCase @Inject constructor(
    private val mobileEditionRepository: MobileEditionRepository,
) {
    /**
     * The ResultOf is returned unchanged, so callers handle the File or DomainError case
     * themselves.
     */
    suspend operator fun invoke(url: String): ResultOf<File, DomainError> =
        mobileEditionRepository.getCnvCover(url)
}
