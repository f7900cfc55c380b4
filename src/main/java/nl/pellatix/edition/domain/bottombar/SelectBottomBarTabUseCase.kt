/*
 * Passes the given BottomBarSelection straight to the repository's setSelectedTabState, adding no
 * validation or other logic of its own.
 */
package nl.pellatix.edition.domain.bottombar

import javax.inject.Inject
import nl.pellatix.edition.repositories.BottomBarSelection
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository

class SelectBottomBarTabUseCase @Inject constructor(
    private val repository: BottomTabBarConfigRepository,
) {
    operator fun invoke(selection: BottomBarSelection) {
        repository.setSelectedTabState(selection)
    }
}
