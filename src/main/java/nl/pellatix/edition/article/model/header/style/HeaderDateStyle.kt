/*
 * Maps an ArticleBrand to the date style for an article header by wrapping that brand's style from
 * HeaderDateBasicStyleCompact in a ResponsiveTextStyle.
 */
package nl.pellatix.edition.article.model.header.style

import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

internal fun ArticleBrand.toHeaderDateStyle(): ResponsiveTextStyle =
    when {
        this == ArticleBrand.DeMorgen -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.deMorgen)
        this == ArticleBrand.Humo -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.humo)
        this == ArticleBrand.Libelle -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.libelle)
        this == ArticleBrand.Margriet -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.margriet)
        this == ArticleBrand.Parool -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.parool)
        this == ArticleBrand.Trouw -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.trouw)
        this == ArticleBrand.Volkskrant -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.volkskrant)
        this == ArticleBrand.Neutral -> ResponsiveTextStyle(HeaderDateBasicStyleCompact.neutral)
        else -> throw NoWhenBranchMatchedException()
    }
