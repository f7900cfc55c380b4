/*
 * Runs the remote search on the IO dispatcher and passes the response through the read-history
 * cache helper. It then converts the Kotlin Result into the domain ResultOf, turning any failure
 * into a general domain error.
 */
package nl.pellatix.edition.search.repository

import kotlinx.coroutines.withContext
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.foundation.coroutines.Coroutines
import nl.pellatix.edition.search.domain.model.SearchResult
import nl.pellatix.edition.search.remote.BffSearchApi
import nl.pellatix.readhistory.repository.ensureReadHistoryCache

internal class SearchRepositoryImpl(
    private val searchApi: BffSearchApi,
    private val readHistoryRepository: ReadHistoryRepository,
) : SearchRepository {

    override suspend fun search(query: String, count: Int): ResultOf<SearchResult, DomainError> =
        withContext(Coroutines.IO) {
            searchApi.search(query, count).ensureReadHistoryCache(readHistoryRepository)
        }.toResultOf().mapError {
            it.generateGeneralDomainError()
        }
}
