/*
 * Offers the service menu in two result wrappers, RepositoryResult and ResultOf, so callers can
 * use either error model.
 */
package nl.pellatix.edition.repositories.servicemenu

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.servicemenu.ServiceMenu

interface ServiceMenuRepository {
    suspend fun getServiceMenu(): RepositoryResult<ServiceMenu>

    suspend fun getServiceMenuItems(): ResultOf<ServiceMenu, Throwable>
}
