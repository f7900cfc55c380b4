/*
 * Tracks per-key read history, writing through a DAO and keeping results in an in-memory LRU
 * cache, all gated by a config flag. Increase and decrease calls store the DAO's returned record
 * in the cache, while lookups try the cache first, then the database, then fall back to an unread
 * record. Each cache write signals the reload flow so observers can re-read, except batch lookups,
 * which signal once at the end. When disabled, nothing is cached and every lookup returns unread
 * records.
 */
package nl.pellatix.edition.domaindata.readhistory.data

import androidx.collection.LruCache
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import javax.inject.Inject
import javax.inject.Singleton
import nl.pellatix.common.kotlin.flow.ReloadFlow
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryInfo
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType

@Singleton
class ReadHistoryRepositoryImpl @Inject constructor(
    private val dao: ReadHistoryDao,
    private val configProvider: ConfigProvider,
) : ReadHistoryRepository {

    /**
     * Holds up to 1024 entries keyed by ReadHistoryInfo.key, evicting the least recently used.
     */
    override val readHistoryAll = LruCache<String, ReadHistoryInfo>(1024)

    override val readHistoryVersionFlow = ReloadFlow()

    override suspend fun decreaseHistoryReadCount(history: ReadHistoryInfo) {
        if (isEnabled()) {
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "decreaseHistoryReadCount: $history", null, TolbaakenLogLevel.Debug)
            }
            val updatedReadHistory = dao.decreaseReadHistory(history)
            putInCache(updatedReadHistory)
        }
    }

    override suspend fun increaseHistoryReadCount(history: ReadHistoryInfo) {
        if (isEnabled()) {
            Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, "increaseHistoryReadCount: $history", null, TolbaakenLogLevel.Debug)
            }
            val updatedReadHistory = dao.createOrIncreaseReadHistory(history)
            putInCache(updatedReadHistory)
        }
    }

    override fun isEnabled() = configProvider.readState.enabled

    /**
     * The enabled check is repeated here because the config is read anew on each call;
     * notify=false lets batch callers send one reload signal for many writes.
     */
    private fun putInCache(info: ReadHistoryInfo, notify: Boolean = true) {
        if (!isEnabled()) return
        
        readHistoryAll.put(info.key, info)
        if (notify) readHistoryVersionFlow.reload()
    }

    override suspend fun getReadHistoryInfo(key: String): ReadHistoryInfo {
        if (!isEnabled()) return unreadHistory(key)
        
        val cachedResult = readHistoryAll.get(key)
        if (cachedResult != null) return cachedResult

        // A database miss is cached as an unread record too, so repeat lookups skip the database
        // until that entry is evicted or replaced.
        return (dao.findByKey(key) ?: unreadHistory(key)).also { putInCache(it) }
    }

    override suspend fun getReadHistoryInfo(keys: List<String>): List<ReadHistoryInfo> {
        if (!isEnabled()) return keys.map { unreadHistory(it) }
        
        // Only keys missing from the cache are looked up in the database
        val probeResult = keys.associateWith { readHistoryAll.get(it) }
        // For keys [a, b, c] with only a cached, only [b, c] are queried; with nothing missing,
        // the DAO is not called.
        val fetchResult = probeResult.filterValues { it == null }.keys
            .toList()
            .takeIf { it.isNotEmpty() }
            ?.let { dao.findAllByKeys(it).associateBy { it.key } }
            ?: emptyMap()

        var cacheUpdated = false
        val result = keys.map { key ->
            probeResult[key] ?: (fetchResult[key] ?: unreadHistory(key)).also {
                putInCache(it, false)
                cacheUpdated = true
            }
        }

        if (cacheUpdated) readHistoryVersionFlow.reload()

        return result
    }

    override fun getReadAlpha() = configProvider.readState.itemDecorationAlpha

    companion object {

        /**
         * Default record used when history is disabled or the key has none.
         */
        fun unreadHistory(key: String) = ReadHistoryInfo(
            key,
            "",
            null,
            ReadHistoryType.ARTICLE,
            null,
        )
    }
}
