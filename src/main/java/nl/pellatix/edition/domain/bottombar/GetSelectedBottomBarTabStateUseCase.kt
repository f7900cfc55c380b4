/*
 * Hands back the repository's integer selected-tab StateFlow, so callers can read the current
 * value and collect later changes.
 */
package nl.pellatix.edition.domain.bottombar

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository

class GetSelectedBottomBarTabStateUseCase @Inject constructor(
    private val repository: BottomTabBarConfigRepository,
) {
    operator fun invoke(): StateFlow<Int> = repository.getSelectedTabState()
}
