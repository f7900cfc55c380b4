/*
 * Footer content for an article: either nothing, or an advertorial carrying an info banner.
 */
package nl.pellatix.edition.article.model.footer

@Suppress("IncorrectMultiLineParentheses")
sealed class FooterViewData {
    data object Empty : FooterViewData()
    data class Advertorial(
        val infoBanner: FooterInfoBannerViewData,
    ) : FooterViewData()
}
