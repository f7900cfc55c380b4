/*
 * Turns a domain Article into the ArticleViewData shown on screen. The article's style is resolved
 * once into a type, and that type drives the header, body, footer and background mapping so every
 * section agrees on it.
 */
package nl.pellatix.edition.article.mappers

import javax.inject.Inject
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.mappers.footer.toFooterViewData
import nl.pellatix.edition.article.mappers.header.toViewData
import nl.pellatix.edition.article.model.ArticleViewData

internal class ArticleViewDataMapper @Inject constructor(
    private val articleTypeMapper: ArticleTypeMapper,
) {

    operator fun invoke(article: Article, isSocialConsentGiven: Boolean): ArticleViewData {
        // The type is computed once and passed to every section mapper, so header, body, footer
        // and background all follow the same style.
        val type = articleTypeMapper(article.style)
        // Body mapping can produce null entries, which filterNotNull drops, so the resulting body
        // list can be shorter than the article's body.
        return ArticleViewData(
            header = article.header.toViewData(
                type = type,
                hasLiveBlog = article.hasLiveBlog,
            ),
            body = article.body.toViewData(
                type = type,
                isSocialConsentGiven = isSocialConsentGiven,
                advertisementConfigJson = article.advertisementConfigJson,
            ).filterNotNull(),
            footer = type.toFooterViewData(article.information),
            backgroundColor = type.toArticleBackgroundColor(),
        )
    }
}
