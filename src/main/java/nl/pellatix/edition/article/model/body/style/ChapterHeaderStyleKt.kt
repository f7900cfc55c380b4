/*
 * Maps each ArticleBrand to the ResponsiveTextStyle for chapter headers, pairing same-named
 * entries from ChapterHeaderStyleCompact and ChapterHeaderStyleMedium. The JvmName annotation
 * keeps the Java-visible class name as ChapterHeaderStyleKt rather than ChapterHeaderStyleKtKt.
 */
@file:JvmName("ChapterHeaderStyleKt")

package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

fun ArticleBrand.toChapterHeaderStyle(): ResponsiveTextStyle {
    // Without an else branch, this when must list every ArticleBrand to compile, so a new brand
    // needs its own branch here.
    return when (this) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.DeMorgen,
            medium = ChapterHeaderStyleMedium.DeMorgen,
        )

        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Humo,
            medium = ChapterHeaderStyleMedium.Humo,
        )

        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Libelle,
            medium = ChapterHeaderStyleMedium.Libelle,
        )

        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Margriet,
            medium = ChapterHeaderStyleMedium.Margriet,
        )

        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Parool,
            medium = ChapterHeaderStyleMedium.Parool,
        )

        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Trouw,
            medium = ChapterHeaderStyleMedium.Trouw,
        )

        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = ChapterHeaderStyleCompact.Volkskrant,
            medium = ChapterHeaderStyleMedium.Volkskrant,
        )

        // Neutral passes only compact, so its medium value comes from ResponsiveTextStyle's own
        // default for that parameter.
        ArticleBrand.Neutral -> ResponsiveTextStyle(compact = ChapterHeaderStyleCompact.Neutral)
    }
}
