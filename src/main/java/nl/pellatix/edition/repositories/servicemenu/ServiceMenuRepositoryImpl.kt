/*
 * Wraps the data source's menu in both result shapes. getServiceMenu runs the load through
 * RepositoryResult.runInRepositoryScope with the injected context. getServiceMenuItems calls the
 * source directly on the caller's context.
 */
package nl.pellatix.edition.repositories.servicemenu

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.error
import nl.pellatix.domain.base.success
import nl.pellatix.edition.domain.servicemenu.ServiceMenu

class ServiceMenuRepositoryImpl @Inject constructor(
    private val coco: CoroutineContext,
    private val serviceMenuDataSource: ServiceMenuDataSource
) : ServiceMenuRepository {
    override suspend fun getServiceMenu(): RepositoryResult<ServiceMenu> {
        return RepositoryResult.runInRepositoryScope(coco) {
            serviceMenuDataSource.getServiceMenu()
        }
    }

    override suspend fun getServiceMenuItems(): ResultOf<ServiceMenu, Throwable> {
        return try {
            val menu = serviceMenuDataSource.getServiceMenu()
            success(menu)
        } catch (e: Exception) {
            error(e)
        }
    }
}
