/*
 * Picks the title text style for editorial tips from an article type's brand. Each brand maps to a
 * ResponsiveTextStyle that pairs the brand's compact entry in EditorialTipsTitleStyleCompact with
 * its medium entry in EditorialTipsTitleStyleMedium.
 */
@file:JvmName("EditorialTipsTextStylesKt")

package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The when is used as a value and has no else branch, so it must cover every ArticleBrand; a new
 * brand won't compile until it gets its own branch here.
 */
fun ArticleType.toEditorialTipsTitleStyle(): ResponsiveTextStyle =
    when (brand) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.DeMorgen,
            medium = EditorialTipsTitleStyleMedium.DeMorgen,
        )
        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Humo,
            medium = EditorialTipsTitleStyleMedium.Humo,
        )
        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Libelle,
            medium = EditorialTipsTitleStyleMedium.Libelle,
        )
        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Margriet,
            medium = EditorialTipsTitleStyleMedium.Margriet,
        )
        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Parool,
            medium = EditorialTipsTitleStyleMedium.Parool,
        )
        // Example: an article of brand Trouw gets compact EditorialTipsTitleStyleCompact.Trouw and
        // medium EditorialTipsTitleStyleMedium.Trouw.
        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Trouw,
            medium = EditorialTipsTitleStyleMedium.Trouw,
        )
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Volkskrant,
            medium = EditorialTipsTitleStyleMedium.Volkskrant
        )
        // Neutral is handled like any other brand, with its own Neutral entries rather than a
        // shared fallback.
        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = EditorialTipsTitleStyleCompact.Neutral,
            medium = EditorialTipsTitleStyleMedium.Neutral,
        )
    }
