/*
 * Fetches a dossier page through DossierApi and runs the call inside RepositoryResult's repository
 * scope on the injected coroutine context.
 */
package nl.pellatix.edition.repositories

import kotlin.coroutines.CoroutineContext
import nl.pellatix.data.datamodel.DossierResults
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.network.api.DossierApi
import nl.pellatix.network.runRetrofitCall

class DossierRepositoryImpl(
    private val coco: CoroutineContext,
    private val dossierApi: DossierApi
) : DossierRepository {

    override suspend fun fetchDossier(dossier: String, offset: Int): RepositoryResult<DossierResults> {
        return RepositoryResult.runInRepositoryScope(coco) {
            // The !! turns a null result from runRetrofitCall into a NullPointerException, which
            // is raised inside runInRepositoryScope.
            dossierApi.runRetrofitCall { it.dossier(dossier, offset) }!!
        }
    }
}
