package nl.pellatix.edition.article.mappers

import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.domain.model.ArticleStyle
import nl.pellatix.edition.article.model.ArticleType

/**
 * The injected app brand is applied to every style, so one mapper instance always maps for a
 * single brand.
 */
class ArticleTypeMapper @Inject constructor(
    private val brand: DpgBrand,
) {
    operator fun invoke(style: ArticleStyle): ArticleType = style.toArticleType(
        brand = brand,
    )
}
