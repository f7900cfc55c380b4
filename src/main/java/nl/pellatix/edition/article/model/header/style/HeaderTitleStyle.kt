/*
 * Picks a compact title style from the article type first and the brand second. Each per-type arm
 * passes that type's seven brand styles to pick. For Neutral, pick ignores all seven and returns
 * the single neutral style, so a Neutral article gets that style whatever its type. A Column
 * article of a brand with no column style falls back to basicTitle. The caller can then force bold
 * on the result before it is wrapped in ResponsiveTextStyle.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The header title's style for the article's type and brand; column styles exist for a few brands
 * only, the others use their basic title. [forceTitleBold] sets the title in bold.
 */
internal fun ArticleType.toHeaderTitleStyle(forceTitleBold: Boolean): ResponsiveTextStyle {
    // `when` tries the arms in order and takes the first match. The Opinion arm therefore stands
    // above the Overlay arm, so an Opinion that is also an Overlay gets its own style.
    val style = when (this) {
        is ArticleType.Basic -> brand.basicTitle()
        is ArticleType.Column -> when (brand) {
            ArticleBrand.DeMorgen -> HeaderTitleColumnStyleCompact.DeMorgen
            ArticleBrand.Humo -> HeaderTitleColumnStyleCompact.Humo
            ArticleBrand.Libelle -> HeaderTitleColumnStyleCompact.Libelle
            ArticleBrand.Trouw -> HeaderTitleColumnStyleCompact.Trouw
            else -> brand.basicTitle()
        }
        is ArticleType.Luxury -> brand.pick(
            HeaderTitleLuxuryStyleCompact.DeMorgen, HeaderTitleLuxuryStyleCompact.Humo, HeaderTitleLuxuryStyleCompact.Libelle,
            HeaderTitleLuxuryStyleCompact.Margriet, HeaderTitleLuxuryStyleCompact.Parool, HeaderTitleLuxuryStyleCompact.Trouw,
            HeaderTitleLuxuryStyleCompact.Volkskrant,
        )
        is ArticleType.Overlay.Opinion -> brand.pick(
            HeaderTitleOverlayOpinionStyleCompact.DeMorgen, HeaderTitleOverlayOpinionStyleCompact.Humo,
            HeaderTitleOverlayOpinionStyleCompact.Libelle, HeaderTitleOverlayOpinionStyleCompact.Margriet,
            HeaderTitleOverlayOpinionStyleCompact.Parool, HeaderTitleOverlayOpinionStyleCompact.Trouw,
            HeaderTitleOverlayOpinionStyleCompact.Volkskrant,
        )
        is ArticleType.Overlay -> brand.pick(
            HeaderTitleOverlayStyleCompact.DeMorgen, HeaderTitleOverlayStyleCompact.Humo, HeaderTitleOverlayStyleCompact.Libelle,
            HeaderTitleOverlayStyleCompact.Margriet, HeaderTitleOverlayStyleCompact.Parool, HeaderTitleOverlayStyleCompact.Trouw,
            HeaderTitleOverlayStyleCompact.Volkskrant,
        )
    }
    // Bold replaces only the weight. A Luxury Trouw title keeps its size and colour. Only this
    // compact style goes into ResponsiveTextStyle.
    return ResponsiveTextStyle(if (forceTitleBold) style.copy(fontWeight = FontWeight.Bold) else style)
}

/**
 * Shared by Basic articles and by columns without a brand-specific style.
 */
private fun ArticleBrand.basicTitle(): TextStyle = pick(
    HeaderTitleBasicStyleCompact.DeMorgen, HeaderTitleBasicStyleCompact.Humo, HeaderTitleBasicStyleCompact.Libelle,
    HeaderTitleBasicStyleCompact.Margriet, HeaderTitleBasicStyleCompact.Parool, HeaderTitleBasicStyleCompact.Trouw,
    HeaderTitleBasicStyleCompact.Volkskrant,
)

/** The neutral brand has one title style for every article type. */
private fun ArticleBrand.pick(
    deMorgen: TextStyle,
    humo: TextStyle,
    libelle: TextStyle,
    margriet: TextStyle,
    parool: TextStyle,
    trouw: TextStyle,
    volkskrant: TextStyle,
): TextStyle = when (this) {
    // One style per brand, in the order of the parameters. Callers must pass the seven styles in
    // that order, since all seven are of the same type and a swap would still compile.
    ArticleBrand.DeMorgen -> deMorgen
    ArticleBrand.Humo -> humo
    ArticleBrand.Libelle -> libelle
    ArticleBrand.Margriet -> margriet
    ArticleBrand.Parool -> parool
    ArticleBrand.Trouw -> trouw
    ArticleBrand.Volkskrant -> volkskrant
    ArticleBrand.Neutral -> HeaderTitleNeutralStyleCompact.Neutral
}
