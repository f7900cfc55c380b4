package nl.pellatix.edition.repositories.servicemenu

import nl.pellatix.edition.domain.servicemenu.ServiceMenu

/**
 * Supplies the service menu; implementations may suspend while loading it.
 */
interface ServiceMenuDataSource {
    suspend fun getServiceMenu(): ServiceMenu
}
