/*
 * Exposes the edition toggle coach mark state as a Flow for callers to collect.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import nl.pellatix.edition.data.coachmark.EditionToggleCoachMarkRepository
import nl.pellatix.edition.domain.model.ToggleCoachMarkState

class ObserveEditionToggleCoachMarkStateUseCase @Inject constructor(
    private val editionToggleCoachMarkRepository: EditionToggleCoachMarkRepository,
) {
    /**
     * Returns the repository's state property directly, with no mapping or filtering.
     */
    operator fun invoke(): Flow<ToggleCoachMarkState> = editionToggleCoachMarkRepository.state
}
