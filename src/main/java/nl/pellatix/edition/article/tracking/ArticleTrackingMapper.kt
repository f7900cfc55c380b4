/*
 * Builds the analytics models for an article: a teaser-click record and an article scope record.
 * Both go through toArticleTrackingScopeInfo and differ only in where the read count comes from.
 * Each build also asks the advertisement use case for an article page-view id.
 */
package nl.pellatix.edition.article.tracking

import javax.inject.Inject
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.mappers.toReadHistory
import nl.pellatix.edition.article.presentation.interaction.ArticleInteraction
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTeaserClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTrackingScopeInfo
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.list.teaser.ui.model.toReadHistoryItem
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ArticleTrackingMapper @Inject constructor(
    private val getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
    private val readHistoryRepository: ReadHistoryRepository,
) {

    /**
     * Suspends because the read count is looked up in the repository by the clicked teaser's
     * read-history key; with no key, readCount stays null rather than zero.
     */
    suspend fun mapTeaserClick(article: Article, teaserClick: ArticleInteraction.OnTeaserClick) = ArticleTeaserClickTrackingInfo(
        position = teaserClick.position,
        teaserId = teaserClick.listTeaserItemViewData.shortId,
        title = teaserClick.listTeaserItemViewData.title,
        scopeInfo = article.toArticleTrackingScopeInfo(teaserClick.listTeaserItemViewData.toReadHistoryItem().readHistoryKey?.let { readHistoryRepository.getReadHistoryInfo(it).readCount })
    )

    /**
     * Takes the read count from the article's own read history, with no repository lookup.
     */
    fun mapArticleScopeInfo(article: Article): ArticleTrackingScopeInfo {
        return article.toArticleTrackingScopeInfo(article.toReadHistory().readCount)
    }

    private fun Article.toArticleTrackingScopeInfo(readCount: Int?) = ArticleTrackingScopeInfo(
        screenName = toShortUrl(),
        contentId = publication.shortId,
        contentSection = taxonomy?.section?.title,
        contentTitle = header.title?.take(100),
        pageViewId = getAdvertisementPageViewIdUseCase.invoke(type = PageViewType.Article),
        readCount = readCount,
        isLive = hasLiveBlog,
        sourceBrand = header.sourceBrand?.trackingId,
    )

    private fun Article.toShortUrl(): String {
        val shortUrl = url.substringAfterLast("~").substringBefore("/")
        return url.toHttpUrlOrNull()?.newBuilder()?.encodedPath("/~$shortUrl/")?.build()?.toString() ?: url
    }
}
