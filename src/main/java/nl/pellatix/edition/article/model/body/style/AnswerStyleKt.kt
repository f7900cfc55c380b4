/*
 * Maps each ArticleBrand to a ResponsiveTextStyle for answer text by pairing the same-named
 * compact and medium entries, so the two style objects must keep matching property names. The
 * JvmName annotation makes Java callers see the class as AnswerStyleKt instead of the default
 * AnswerStyleKtKt.
 */
@file:JvmName("AnswerStyleKt")

package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

fun ArticleBrand.toAnswerStyle(): ResponsiveTextStyle {
    // With no else branch, this when compiles only while it covers every ArticleBrand, so adding a
    // brand forces a new branch here. Each call builds a fresh ResponsiveTextStyle around the
    // shared TextStyle instances.
    return when (this) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.DeMorgen,
            medium = AnswerStyleMedium.DeMorgen,
        )

        ArticleBrand.Humo -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Humo,
            medium = AnswerStyleMedium.Humo,
        )

        ArticleBrand.Libelle -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Libelle,
            medium = AnswerStyleMedium.Libelle,
        )

        ArticleBrand.Margriet -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Margriet,
            medium = AnswerStyleMedium.Margriet,
        )

        ArticleBrand.Parool -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Parool,
            medium = AnswerStyleMedium.Parool,
        )

        ArticleBrand.Trouw -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Trouw,
            medium = AnswerStyleMedium.Trouw,
        )

        ArticleBrand.Volkskrant -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Volkskrant,
            medium = AnswerStyleMedium.Volkskrant,
        )

        ArticleBrand.Neutral -> ResponsiveTextStyle(
            compact = AnswerStyleCompact.Neutral,
            medium = AnswerStyleMedium.Neutral,
        )
    }
}
