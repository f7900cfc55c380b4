@file:JvmName("EditorialTipsTextStylesKt")

package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Picks the editorial tips title style for the article's brand, with compact and medium sizes.
 */
fun ArticleType.toEditorialTipsTitleStyle(): ResponsiveTextStyle =
    when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.deMorgen,
            medium = EditorialTipsTitleStyleMedium.deMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.humo,
            medium = EditorialTipsTitleStyleMedium.humo,
        )
        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.libelle,
            medium = EditorialTipsTitleStyleMedium.libelle,
        )
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.margriet,
            medium = EditorialTipsTitleStyleMedium.margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.parool,
            medium = EditorialTipsTitleStyleMedium.parool,
        )
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.trouw,
            medium = EditorialTipsTitleStyleMedium.trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.volkskrant,
            medium = EditorialTipsTitleStyleMedium.volkskrant
        )
        // Neutral uses its own style pair.
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.neutral,
            medium = EditorialTipsTitleStyleMedium.neutral,
        )
    }
