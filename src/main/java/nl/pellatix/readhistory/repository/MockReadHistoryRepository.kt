/*
 * Stub repository that reports read history as enabled and uses a full alpha of 1.0 for read
 * items. It stores nothing: both lookups return a blank article record, and read-count changes do
 * nothing.
 */
package nl.pellatix.readhistory.repository

import androidx.collection.LruCache
import kotlinx.coroutines.flow.Flow
import nl.pellatix.common.kotlin.flow.ReloadFlow
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType

/**
 * Stub implementation of [ReadHistoryRepository].
 */
public class MockReadHistoryRepository : ReadHistoryRepository {

    override fun isEnabled(): Boolean = true

    /**
     * Capped at 1024 entries, and nothing in this class writes to it.
     */
    override val readHistoryAll: LruCache<String, ReadHistoryInfo> = LruCache(1024)

    override fun getReadAlpha(): Float = 1.0f

    override val readHistoryVersionFlow: Flow<Int> = ReloadFlow()

    override suspend fun getReadHistoryInfo(key: String): ReadHistoryInfo =
        ReadHistoryInfo(key = "", title = "", imageUrl = null, historyType = ReadHistoryType.ARTICLE, publishedAt = null, readCount = 0)

    /**
     * Returns a list with one blank record built from only the first key, whatever the size of the
     * list.
     */
    override suspend fun getReadHistoryInfo(keys: List<String>): List<ReadHistoryInfo> =
        listOf(getReadHistoryInfo(keys.first()))

    override suspend fun increaseHistoryReadCount(history: ReadHistoryInfo) {}

    override suspend fun decreaseHistoryReadCount(history: ReadHistoryInfo) {}
}
