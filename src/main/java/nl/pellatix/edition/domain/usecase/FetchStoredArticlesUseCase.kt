/*
 * Reads the mobile edition articles kept in local storage.
 */
package nl.pellatix.edition.domain.usecase

import javax.inject.Inject
import nl.pellatix.edition.domain.repository.ArticleDetailData
import nl.pellatix.edition.domain.repository.MobileEditionLocalRepository

class FetchStoredArticlesUseCase @Inject constructor(
    private val mobileEditionLocalRepository: MobileEditionLocalRepository,
) {
    /**
     * A null result from the local repository becomes an empty list, so callers never receive
     * null.
     */
    suspend operator fun invoke(): List<ArticleDetailData> = mobileEditionLocalRepository.fetchMobileEditionArticles().orEmpty()
}
