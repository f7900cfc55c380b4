/*
 * Returns the repository's bottom bar items each time it is invoked, adding no filtering or
 * caching of its own.
 */
package nl.pellatix.edition.domain.bottombar

import javax.inject.Inject
import nl.pellatix.edition.repositories.BottomTabBarConfigRepository
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem

class GetBottomBarItemsUseCase @Inject constructor(
    private val repository: BottomTabBarConfigRepository,
) {
    operator fun invoke(): List<BottomBarItem> = repository.getItems()
}
