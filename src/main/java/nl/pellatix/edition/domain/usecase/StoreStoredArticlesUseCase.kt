/*
 * Walks every teaser in every section of a mobile edition and keeps those whose external URL
 * contains "/article/". Each kept teaser becomes a detail record holding its section index, teaser
 * index and running article position. The whole list is handed to the local repository in a single
 * call. All entries share one fixed storage path prefix.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject

import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.domain.repository.MobileEditionLocalRepository

class StoreStoredArticlesUseCase @Inject constructor(
    private val mobileEditionLocalRepository: MobileEditionLocalRepository,
) {
    /**
     * Not a suspend function, so the list is built and passed to the repository synchronously on
     * the caller's thread.
     */
    operator fun invoke(mobileEdition: MobileEdition) {
        mobileEditionLocalRepository.storeMobileEditionArticles(
            mobileEditionArticles = buildList {
                // The counter runs across all sections and counts only matching teasers, while
                // teaserIndex restarts in each section and counts every teaser. For example, if
                // section 0 holds two articles and section 1 holds a non-article and then an
                // article, that last article gets sectionIndex 1, teaserIndex 1 and pageIndex 2.
                var articlePositionInEdition = 0

                mobileEdition.sections.forEachIndexed { sectionIndex, mobileSection ->
                    mobileSection.teasers.forEachIndexed { teaserIndex, mobileTeaser ->
                        val articleUrl = mobileTeaser.externalUrl
                        // Teasers with a null URL are skipped just like non-article URLs, and
                        // neither kind advances the position counter.
                        if (articleUrl != null && articleUrl.contains("/article/")) {
                            // Every stored article uses the same storage path prefix.
                            val publication = "eom"
                            add(
                                ArticleDetailData(
                                    teaserId = mobileTeaser.teaserId,
                                    pageIndex = articlePositionInEdition,
                                    sectionIndex = sectionIndex,
                                    teaserIndex = teaserIndex,
                                    articleDetailRouteArguments = ArticleDetailRouteArguments(
                                        articleUrl = articleUrl,
                                        storagePathPrefix = publication,
                                    ),
                                )
                            )
                            // The counter advances only for URLs matching "/article/". For
                            // example, URLs at positions 0, 1 and 2 where only 0 and 2 match are
                            // stored with positions 0 and 1.
                            articlePositionInEdition++
                        }
                    }
                }
            }.filter { article ->
                article.articleDetailRouteArguments.articleUrl.contains("/article/")
            }
        )
    }
}
