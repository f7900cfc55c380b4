/*
 * Loads an article's text either from locally held edition content or from the live network
 * source, and parses that text into a RetrievedArticle. The edition path resolves an asset through
 * TabletEditionContentRepository, reads it fully as text and parses it inside the repository scope
 * run on coco. The live path maps the network response body the same way through mapResultSuspend.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.debug

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.article.repository.LiveArticleRepository
import nl.pellatix.edition.domain.articledetail.RetrievedArticle

import okhttp3.ResponseBody

class ArticleDetailRepositoryImpl(
    private val coco: CoroutineContext,
    private val tabletEditionContentRepository: TabletEditionContentRepository,
    private val liveRepo: LiveArticleRepository
) : ArticleDetailRepository {

    /**
     * Fetch the article file contents.
     */
    override suspend fun fetchEditionArticle(
        url: String,
        storagePathPrefix: String,
        localFile: String?
    ): RepositoryResult<RetrievedArticle> {
        Tolbaaken.debug { "Fetch edition article, url: $url, storPP: $storagePathPrefix, local: $localFile" }
        // Asset lookup, reading and parsing all run inside runInRepositoryScope with coco, so the
        // caller receives a RepositoryResult rather than a bare article.
        return RepositoryResult.runInRepositoryScope(coco) {
            val assetFile = tabletEditionContentRepository.getArticleAsset(url, storagePathPrefix, localFile).toAssetFileDescriptor()
            val articleString = assetFile.convertFromAssetFileDescriptor()
            return@runInRepositoryScope RetrievedArticle.fromArticleString(articleString)
        }
    }

    /**
     * Fetch online live article from network.
     */
    override suspend fun fetchLiveArticle(url: String): RepositoryResult<RetrievedArticle> {
        Tolbaaken.debug { "Fetch live article url: $url" }
        // Only a successful response body is unwrapped here; the body is read whole and parsed by
        // the same fromArticleString used for edition articles.
        return liveRepo.fetchArticle(url).mapResultSuspend {
            it.unwrapResult()
        }
    }

    private suspend fun ResponseBody.unwrapResult(): RetrievedArticle = suspendCancellableCoroutine { cont ->
        val article = this.string()
        cont.resume(RetrievedArticle.fromArticleString(article))
    }

    /**
     * The whole file is read as text before resuming, and use closes the reader and stream even if
     * reading fails.
     */
    private suspend fun AssetFileDescriptor.convertFromAssetFileDescriptor(): String = suspendCancellableCoroutine { cont ->
        cont.resume(createInputStream().bufferedReader().use { it.readText() })
    }
}
