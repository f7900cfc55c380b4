/*
 * Requests read-history info in one batch call for a container's item keys, including keys of
 * items nested one level deeper. The call's result is discarded. The container and Result
 * overloads delegate here and return their receiver for chaining.
 */
package nl.pellatix.readhistory.repository

import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.readhistory.data.model.IReadHistoryItemsContainer

public suspend fun <T : IReadHistoryItemsContainer> ReadHistoryRepository.ensureReadHistoryCache(
    container: T,
) {
    // A disabled repository skips all work.
    if (!isEnabled()) return

    container.readHistoryItems?.let { leadItems ->
        val leadsReadHistoryIds = ArrayList<String>(leadItems.size)
        leadItems.forEach { lead ->
            lead.readHistoryKey?.let { leadsReadHistoryIds.add(it) }
            // Only one level of nesting is read, so deeper containers are not visited.
            if (lead is IReadHistoryItemsContainer) {
                val inners =
                    lead.readHistoryItems?.mapNotNull { item -> item.readHistoryKey } ?: emptyList()
                leadsReadHistoryIds.addAll(inners)
            }
        }
        getReadHistoryInfo(leadsReadHistoryIds)
    }
}

public suspend fun <T : IReadHistoryItemsContainer> T.ensureReadHistoryCache(
    readHistoryRepository: ReadHistoryRepository,
): T {
    readHistoryRepository.ensureReadHistoryCache(this)
    return this
}

public suspend fun <T : IReadHistoryItemsContainer> Result<T>.ensureReadHistoryCache(
    readHistoryRepository: ReadHistoryRepository
): Result<T> {
    // A failed Result is returned unchanged without calling the repository.
    getOrNull()?.ensureReadHistoryCache(readHistoryRepository)
    return this
}
