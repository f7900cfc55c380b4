/*
 * Maps an article's brand to the text style for the title of the live blog button that loads more
 * moments, wrapping each brand's own style in a ResponsiveTextStyle.
 */
package nl.pellatix.edition.article.model.button.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The when is an expression without an else branch, so it must cover every ArticleBrand; adding a
 * brand breaks compilation until a matching branch is added here.
 */
fun ArticleType.toLiveBlogLoadMomentsButtonTitleStyle(): ResponsiveTextStyle = when(brand) {
    ArticleBrand.DeMorgen -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.deMorgen)
    ArticleBrand.Humo -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.humo)
    ArticleBrand.Libelle -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.libelle)
    ArticleBrand.Margriet -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.margriet)
    ArticleBrand.Parool -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.parool)
    ArticleBrand.Trouw -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.trouw)
    ArticleBrand.Volkskrant -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.volkskrant)
    ArticleBrand.Neutral -> ResponsiveTextStyle(LiveBlogMomentsLoadButtonTitleStyle.neutral)
}
