package nl.pellatix.edition.domain.repository

interface MobileEditionLocalRepository {

    /**
     * Fetch the mobile edition articles from the local storage.
     */
    suspend fun fetchMobileEditionArticles(): List<ArticleDetailData>?

    /**
     * Store the mobile edition articles in the local storage.
     * @param mobileEditionArticles the articles to store.
     */
    fun storeMobileEditionArticles(mobileEditionArticles: List<ArticleDetailData>)

    companion object {
        // File name under which storeMobileEditionArticles and fetchMobileEditionArticles keep the
        // articles.
        const val MOBILE_EDITION_ARTICLES_FILE = "mobileEditionArticles.json"
    }
}
