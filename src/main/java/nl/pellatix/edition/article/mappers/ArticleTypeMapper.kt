/*
 * Turns a domain ArticleStyle plus the app's DpgBrand into the ArticleType that drives article
 * styling. ArticleTypeMapper holds the injected brand so that callers pass only the style, and the
 * extension functions below do the mapping and can also be called directly.
 */
package nl.pellatix.edition.article.mappers

import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.domain.model.ArticleStyle
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType

class ArticleTypeMapper @Inject constructor(
    private val brand: DpgBrand,
) {
    operator fun invoke(style: ArticleStyle): ArticleType = style.toArticleType(
        brand = brand,
    )
}

fun ArticleStyle.toArticleType(brand: DpgBrand): ArticleType {
    return when (this) {
        ArticleStyle.Basic -> ArticleType.Basic.Default(brand.toArticleBrand())
        ArticleStyle.Column -> ArticleType.Column(brand.toArticleBrand())
        ArticleStyle.Luxury -> ArticleType.Luxury(brand.toArticleBrand())
        ArticleStyle.Overlay.Default -> ArticleType.Overlay.Default(brand.toArticleBrand())
        ArticleStyle.Overlay.Opinion -> ArticleType.Overlay.Opinion(brand.toArticleBrand())
        // Advertorials keep the real brand in flavor but use the Neutral brand, except Libelle and
        // Margriet, which keep their own ArticleBrand. For example, a Trouw advertorial becomes
        // Advertorial(Neutral, flavor = Trouw).
        ArticleStyle.Advertorial -> when (brand) {
            DpgBrand.DeMorgen,
            DpgBrand.Humo,
            DpgBrand.Parool,
            DpgBrand.Trouw,
            DpgBrand.Volkskrant,
            -> ArticleType.Basic.Advertorial(ArticleBrand.Neutral, flavor = brand)
            DpgBrand.Libelle,
            DpgBrand.Margriet,
            -> ArticleType.Basic.Advertorial(brand.toArticleBrand(), flavor = brand) // exception! don't use neutral
        }
        // Uam ignores the app brand and is always Neutral.
        ArticleStyle.Uam -> ArticleType.Basic.Uam(ArticleBrand.Neutral)
    }
}

/**
 * Maps one to one, and no DpgBrand maps to ArticleBrand.Neutral.
 */
fun DpgBrand.toArticleBrand() = when (this) {
    DpgBrand.DeMorgen -> ArticleBrand.DeMorgen
    DpgBrand.Humo -> ArticleBrand.Humo
    DpgBrand.Parool -> ArticleBrand.Parool
    DpgBrand.Trouw -> ArticleBrand.Trouw
    DpgBrand.Volkskrant -> ArticleBrand.Volkskrant
    DpgBrand.Libelle -> ArticleBrand.Libelle
    DpgBrand.Margriet -> ArticleBrand.Margriet
}
