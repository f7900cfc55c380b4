/*
 * Maps each article brand to the responsive text style for question text. It pairs that brand's
 * compact style with its medium style, taking both from the objects named after the same brand.
 */
package nl.pellatix.edition.article.model.body.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

/**
 * The when has no else branch, so it compiles only while it covers every ArticleBrand. A new brand
 * therefore needs its own compact and medium pair here.
 */
fun ArticleBrand.toQuestionStyle(): ResponsiveTextStyle =
    when (this) {
        ArticleBrand.DeMorgen -> ResponsiveTextStyle(QuestionStyleCompact.DeMorgen, QuestionStyleMedium.DeMorgen)
        ArticleBrand.Humo -> ResponsiveTextStyle(QuestionStyleCompact.Humo, QuestionStyleMedium.Humo)
        ArticleBrand.Libelle -> ResponsiveTextStyle(QuestionStyleCompact.Libelle, QuestionStyleMedium.Libelle)
        ArticleBrand.Margriet -> ResponsiveTextStyle(QuestionStyleCompact.Margriet, QuestionStyleMedium.Margriet)
        ArticleBrand.Parool -> ResponsiveTextStyle(QuestionStyleCompact.Parool, QuestionStyleMedium.Parool)
        ArticleBrand.Trouw -> ResponsiveTextStyle(QuestionStyleCompact.Trouw, QuestionStyleMedium.Trouw)
        ArticleBrand.Volkskrant -> ResponsiveTextStyle(QuestionStyleCompact.Volkskrant, QuestionStyleMedium.Volkskrant)
        ArticleBrand.Neutral -> ResponsiveTextStyle(QuestionStyleCompact.Neutral, QuestionStyleMedium.Neutral)
    }
