/*
 * Stores the given toggle selection as the preferred one in the toggle state repository, and
 * suspends until the repository call returns.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject

import nl.pellatix.edition.domain.repository.EditionToggleStateRepository

class SetPreferredEditionToggleStateUseCase @Inject constructor(
    private val editionToggleStateRepository: EditionToggleStateRepository,
) {

    suspend operator fun invoke(value: EditionToggleSelection) {
        editionToggleStateRepository.setPreferredSelection(value)
    }
}
