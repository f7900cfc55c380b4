/*
 * Defines the read-history contract: lookups by one or many keys, an LRU cache of entries, a
 * version flow, and read-count changes.
 */
package nl.pellatix.edition.domaindata.readhistory.domain

import androidx.collection.LruCache

import kotlinx.coroutines.flow.Flow

import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo

interface ReadHistoryRepository {
    fun isEnabled(): Boolean

    fun getReadAlpha(): Float

    suspend fun getReadHistoryInfo(key: String): ReadHistoryInfo
    suspend fun getReadHistoryInfo(keys: List<String>): List<ReadHistoryInfo>

    val readHistoryAll: LruCache<String, ReadHistoryInfo>
    val readHistoryVersionFlow: Flow<Int>

    /**
     * Both count changes take a whole entry, so a caller holding only a key fetches the entry
     * first.
     */
    suspend fun increaseHistoryReadCount(history: ReadHistoryInfo)
    suspend fun decreaseHistoryReadCount(history: ReadHistoryInfo)
}
