/*
 * Builds the view data for an article's editorial tips group, a titled list of teasers, from the
 * teaser items and the article's type. The article brand picks the title's casing and its divider.
 * The teasers are styled by a DpgBrand derived from the type. Every brand uses the same string
 * resource for the title text; only its styling differs.
 */
package nl.pellatix.edition.article.mappers.editorialtips

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.toDpgBrand
import nl.pellatix.edition.article.model.body.toEditorialTipsTitleStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.model.GroupListTeaserViewData
import nl.pellatix.edition.list.teaser.ui.model.extensions.toViewData
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The subtitle is left null. Every other field is derived from type, so the same items render
 * differently per brand.
 */
internal fun List<ListTeaserItem>.toGroupViewData(
    type: ArticleType,
): GroupListTeaserViewData = GroupListTeaserViewData(
    title = type.toStyledTitle(),
    subtitle = null,
    titleDivider = type.toTitleDividerViewData(),
    items = this.toViewData(type.toListTeaserBrand()),
)

/**
 * Advertorials are styled by their flavor rather than by the article brand. For example, a
 * Neutral-branded advertorial with flavor Trouw yields DpgBrand.Trouw.
 */
private fun ArticleType.toListTeaserBrand(): DpgBrand =
    if (this is ArticleType.Basic.Advertorial) flavor else brand.toDpgBrand()

private fun ArticleType.toStyledTitle() = StyleableViewDataString(
    text = ResourceString(
        R.string.ArticleDetail_EditorialTips_title,
        styling = this.toTitleStylingOptions(),
    ),
    style = this.toEditorialTipsTitleStyle(),
)

/**
 * DeMorgen, Humo, Volkskrant and Libelle get an uppercased title. The other four brands keep the
 * resource text as it is.
 */
private fun ArticleType.toTitleStylingOptions(): ViewDataString.StylingOptions = when (brand) {
    ArticleBrand.DeMorgen -> ViewDataString.StylingOptions.Uppercase
    ArticleBrand.Humo -> ViewDataString.StylingOptions.Uppercase
    ArticleBrand.Margriet -> ViewDataString.StylingOptions.None
    ArticleBrand.Neutral -> ViewDataString.StylingOptions.None
    ArticleBrand.Parool -> ViewDataString.StylingOptions.None
    ArticleBrand.Trouw -> ViewDataString.StylingOptions.None
    ArticleBrand.Volkskrant -> ViewDataString.StylingOptions.Uppercase
    ArticleBrand.Libelle -> ViewDataString.StylingOptions.Uppercase
}

/**
 * Only Margriet, Volkskrant and Libelle get a divider, placed around, above and below the title
 * respectively.
 */
private fun ArticleType.toTitleDividerViewData(): GroupListTeaserViewData.TitleDivider = when (brand) {
    ArticleBrand.DeMorgen -> GroupListTeaserViewData.TitleDivider.None
    ArticleBrand.Humo -> GroupListTeaserViewData.TitleDivider.None
    ArticleBrand.Margriet -> GroupListTeaserViewData.TitleDivider.Around
    ArticleBrand.Neutral -> GroupListTeaserViewData.TitleDivider.None
    ArticleBrand.Parool -> GroupListTeaserViewData.TitleDivider.None
    ArticleBrand.Trouw -> GroupListTeaserViewData.TitleDivider.None
    ArticleBrand.Volkskrant -> GroupListTeaserViewData.TitleDivider.Above
    ArticleBrand.Libelle -> GroupListTeaserViewData.TitleDivider.Below
}
