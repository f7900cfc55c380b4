/*
 * Changes which mobile edition the repository treats as selected, either by a given id or by
 * choosing the latest one; both calls suspend until the repository returns.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.domain.repository.MobileEditionRepository

class SetSelectedMobileEditionUseCase @Inject constructor(
    private val mobileEditionRepository: MobileEditionRepository,
) {

    suspend operator fun invoke(id: String) {
        mobileEditionRepository.selectMobileEditionById(id)
    }

    suspend fun selectLatestEdition() {
        mobileEditionRepository.selectLatestMobileEdition()
    }
}
