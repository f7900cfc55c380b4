/*
 * Maps each ArticleBrand to a ResponsiveTextStyle for three group text roles: sub-header, chapter
 * header and paragraph. Each function is a when over the receiver brand. It pairs that brand's
 * entry from a Compact style object with the same-named entry from a Medium style object, compact
 * first. The three functions share no state and can be called in any order. They differ only in
 * which pair of style objects they read.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * Returns the sub-header pair from the GroupSubHeaderStyleCompact and GroupSubHeaderStyleMedium
 * entries named like the receiver. For example, Humo yields GroupSubHeaderStyleCompact.Humo
 * together with GroupSubHeaderStyleMedium.Humo. The when is the expression body and has no else
 * branch. Adding a brand to ArticleBrand therefore stops compilation until a branch is added here
 * and in the two functions below.
 */
fun ArticleBrand.toGroupSubHeaderStyle(): ResponsiveTextStyle =
        when (this) {
            ArticleBrand.DeMorgen -> {
                // The compact style goes in as the first positional argument and the medium style
                // as the second. Keep this order in every branch of all three functions, or the
                // two size variants are exchanged for that brand.
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.DeMorgen,
                    GroupSubHeaderStyleMedium.DeMorgen
                )
            }

            ArticleBrand.Humo -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Humo,
                    GroupSubHeaderStyleMedium.Humo
                )
            }

            ArticleBrand.Libelle -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Libelle,
                    GroupSubHeaderStyleMedium.Libelle
                )
            }

            ArticleBrand.Margriet -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Margriet,
                    GroupSubHeaderStyleMedium.Margriet
                )
            }

            ArticleBrand.Parool -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Parool,
                    GroupSubHeaderStyleMedium.Parool
                )
            }

            ArticleBrand.Trouw -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Trouw,
                    GroupSubHeaderStyleMedium.Trouw
                )
            }

            ArticleBrand.Volkskrant -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Volkskrant,
                    GroupSubHeaderStyleMedium.Volkskrant
                )
            }

            // Neutral takes the unbranded entries, which in the compact sub-header object use the
            // Roboto family rather than a brand font.
            ArticleBrand.Neutral -> {
                ResponsiveTextStyle(
                    GroupSubHeaderStyleCompact.Neutral,
                    GroupSubHeaderStyleMedium.Neutral
                )
            }
        }

/**
 * Builds the chapter-header pair the same way as the sub-header function, reading
 * GroupChapterHeaderStyleCompact and GroupChapterHeaderStyleMedium instead. A new
 * ResponsiveTextStyle expression is evaluated on every call rather than cached here.
 */
fun ArticleBrand.toGroupChapterHeaderStyle(): ResponsiveTextStyle =
        when (this) {
            ArticleBrand.DeMorgen -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.DeMorgen,
                    GroupChapterHeaderStyleMedium.DeMorgen
                )
            }

            ArticleBrand.Humo -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Humo,
                    GroupChapterHeaderStyleMedium.Humo
                )
            }

            ArticleBrand.Libelle -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Libelle,
                    GroupChapterHeaderStyleMedium.Libelle
                )
            }

            ArticleBrand.Margriet -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Margriet,
                    GroupChapterHeaderStyleMedium.Margriet
                )
            }

            ArticleBrand.Parool -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Parool,
                    GroupChapterHeaderStyleMedium.Parool
                )
            }

            ArticleBrand.Trouw -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Trouw,
                    GroupChapterHeaderStyleMedium.Trouw
                )
            }

            ArticleBrand.Volkskrant -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Volkskrant,
                    GroupChapterHeaderStyleMedium.Volkskrant
                )
            }

            // Every branch reads the entry that matches its own brand, so no brand borrows another
            // brand's style.
            ArticleBrand.Neutral -> {
                ResponsiveTextStyle(
                    GroupChapterHeaderStyleCompact.Neutral,
                    GroupChapterHeaderStyleMedium.Neutral
                )
            }
        }

/**
 * Builds the paragraph pair from GroupParagraphStyleCompact and GroupParagraphStyleMedium. If a
 * brand's entry is missing from either object, this function fails to compile rather than falling
 * back to Neutral.
 */
fun ArticleBrand.toGroupParagraphStyle(): ResponsiveTextStyle =
        when (this) {
            ArticleBrand.DeMorgen -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.DeMorgen,
                    GroupParagraphStyleMedium.DeMorgen
                )
            }

            ArticleBrand.Humo -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Humo,
                    GroupParagraphStyleMedium.Humo
                )
            }

            ArticleBrand.Libelle -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Libelle,
                    GroupParagraphStyleMedium.Libelle
                )
            }

            ArticleBrand.Margriet -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Margriet,
                    GroupParagraphStyleMedium.Margriet
                )
            }

            ArticleBrand.Parool -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Parool,
                    GroupParagraphStyleMedium.Parool
                )
            }

            ArticleBrand.Trouw -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Trouw,
                    GroupParagraphStyleMedium.Trouw
                )
            }

            ArticleBrand.Volkskrant -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Volkskrant,
                    GroupParagraphStyleMedium.Volkskrant
                )
            }

            ArticleBrand.Neutral -> {
                ResponsiveTextStyle(
                    GroupParagraphStyleCompact.Neutral,
                    GroupParagraphStyleMedium.Neutral
                )
            }
        }
