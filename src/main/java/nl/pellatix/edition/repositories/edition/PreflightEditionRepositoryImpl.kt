/*
 * Loads a preflight edition by id. The id is appended to the configured base URL, and the
 * authenticated download runs on the injected coroutine context. Its JSON body is parsed into an
 * EditionArchiveItem, which the tablet edition repository turns into the Edition. Each result,
 * success or not, is stored as the current value before being returned, and Observable support is
 * delegated to an ObservableBase instance.
 */
package nl.pellatix.edition.repositories.edition

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonAdapter

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import nl.pellatix.common.observer.Observable
import nl.pellatix.common.observer.ObservableBase
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.DownloadRepository
import nl.pellatix.edition.repositories.TabletEditionRepository
import nl.pellatix.notifications.PageRenderingParser

import okhttp3.ResponseBody

@StabilityInferred(parameters = 0)
internal class PreflightEditionRepositoryImpl(
        private val coco: CoroutineContext,
        private val preflightUrl: String,
        private val downloadRepository: DownloadRepository,
        private val tabletEditionRepository: TabletEditionRepository)
    : PreflightEditionRepository, Observable by ObservableBase() {
    /**
     * Built once in init from the shared Moshi instance and reused for every parse.
     */
    private val adapter: JsonAdapter<EditionArchiveItem>

    private var currentValue: RepositoryResult<Edition>? = null

    init {
        PageRenderingParser.moshiParserInstance().let {
            adapter = it.adapter(EditionArchiveItem::class.java)
        }
        // Logs only when a logger has been installed.
        Tolbaaken.logger?.let {
            Tolbaaken.log(it, null, "Creating PreflightEditionRepositoryImp with preflightUrl: $preflightUrl", null, TolbaakenLogLevel.Debug)
        }
    }

    /**
     * Synchronized so that writes of the stored result from concurrent callers do not interleave.
     */
    @Synchronized
    fun setCurrentValue(currentValue: RepositoryResult<Edition>?) {
        this.currentValue = currentValue
    }

    override suspend fun getPreflightArchive(
            preflightId: String,
            apiKey: String): RepositoryResult<Edition> {

        // The id becomes one encoded path segment, so a base ending in /preflight with id abc
        // yields /preflight/abc.
        val uri = Uri.parse(preflightUrl).buildUpon().appendPath(preflightId).build().toString()

        val newValue: RepositoryResult<Edition> = withContext(coco) {
            downloadPreflightEdition(uri, apiKey)
        }
        // Stored after leaving coco, so the write happens on the caller's context.
        setCurrentValue(newValue)

        return newValue
    }

    /**
     * Each step maps only the previous step's result, and the !! makes a body that parses to null
     * throw instead of mapping.
     */
    private suspend fun downloadPreflightEdition(uri: String, apiKey: String): RepositoryResult<Edition> =
        downloadAuthenticatedFile(uri, apiKey)
            .mapResult { adapter.fromJson(it.string())!! }
            .mapInRepositoryScope { tabletEditionRepository.downloadArchive( it) }

    private suspend fun downloadAuthenticatedFile(url: String, apiKey: String)
            : RepositoryResult<ResponseBody> {

        return downloadRepository.downloadAuthenticatedFile(url, apiKey)
    }
}
