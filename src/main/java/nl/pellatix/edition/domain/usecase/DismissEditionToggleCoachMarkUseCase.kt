/*
 * Dismisses the edition toggle coach mark by saving a hidden state through the coach mark
 * repository.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject
import nl.pellatix.edition.data.coachmark.EditionToggleCoachMarkRepository
import nl.pellatix.edition.domain.model.ToggleCoachMarkState

class DismissEditionToggleCoachMarkUseCase @Inject constructor(
    private val editionToggleCoachMarkRepository: EditionToggleCoachMarkRepository,
) {
    suspend operator fun invoke() {
        // Suspends until the repository's setValue call returns; the use case adds no logic of its
        // own.
        editionToggleCoachMarkRepository.setValue(ToggleCoachMarkState.Hide)
    }
}
