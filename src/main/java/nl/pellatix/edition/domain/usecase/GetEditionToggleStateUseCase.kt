/*
 * Supplies the edition toggle selection as a Flow, either fixed by brand or read from the stored
 * preference.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.any
import nl.pellatix.edition.domain.repository.EditionToggleStateRepository

class GetEditionToggleStateUseCase @Inject constructor(
    private val editionToggleStateRepository: EditionToggleStateRepository,
    private val dpgBrand: DpgBrand,
) {
    /**
     * Margriet or Libelle get a one-value DigitalOnly flow without touching the repository.
     */
    operator fun invoke(): Flow<EditionToggleSelection> = if (dpgBrand.any(DpgBrand.Margriet, DpgBrand.Libelle)) {
        flowOf(EditionToggleSelection.DigitalOnly)
    } else {
        editionToggleStateRepository.getPreferredSelection()
    }
}
