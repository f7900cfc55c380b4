/*
 * Builds the view data for two header parts from the domain Header: the intro text, and the info
 * banner above advertorial or partner articles. Both return null when the header has nothing for
 * that part, so the part can be left out. The intro's text style is chosen by type and brand in a
 * private helper. The banner's text styles are taken from the Header receiver itself.
 */
package nl.pellatix.edition.article.mappers.header

import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.mappers.information.toViewData
import nl.pellatix.edition.article.mappers.toArticleLinkTextColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderInfoBannerViewData
import nl.pellatix.edition.article.model.header.HeaderIntroViewData
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.style.HeaderIntroBasicStyleCompact
import nl.pellatix.edition.article.model.header.style.HeaderIntroColumnStyleCompact
import nl.pellatix.edition.article.model.header.style.HeaderIntroLuxuryStyleCompact
import nl.pellatix.edition.article.model.header.style.HeaderIntroNeutralStyleCompact
import nl.pellatix.edition.article.model.header.style.toHeaderInfoBannerAuthorStyle
import nl.pellatix.edition.article.model.header.style.toHeaderInfoBannerIntroStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString

/**
 * The header's intro, or null when it has none.
 */
internal fun Header.toIntroLabelViewData(articleType: ArticleType): HeaderIntroViewData? = intro?.let {
    // Divider, bottom spacing and alignment are the same for every type. Only the link color and
    // text style vary.
    HeaderIntroViewData(
        bottomDivider = HeaderIntroViewData.BottomDivider.None,
        bottomSpacing = ResponsiveSpacing(Spacing.x200),
        text = RawString(it),
        linkTextColor = articleType.toArticleLinkTextColor(),
        textAlignment = HeaderItemHorizontalAlignment.Start,
        textStyle = articleType.toHeaderIntroStyle(),
    )
}

/**
 * Column and luxury articles have an intro style of their own for a few brands; the rest use the
 * basic one.
 */
private fun ArticleType.toHeaderIntroStyle() = ResponsiveTextStyle(
    when {
        // Order matters here. Neutral is tested first, so a Neutral column or luxury article still
        // gets the neutral style.
        brand == ArticleBrand.Neutral -> HeaderIntroNeutralStyleCompact.Neutral
        // A column style exists for one brand only. A column of any other brand falls through to
        // the basic style of its brand.
        this is ArticleType.Column && brand == ArticleBrand.Libelle -> HeaderIntroColumnStyleCompact.Libelle
        this is ArticleType.Luxury && brand == ArticleBrand.Libelle -> HeaderIntroLuxuryStyleCompact.Libelle
        // Luxury styles exist for two brands. Luxury articles of other brands fall through to
        // their basic style.
        this is ArticleType.Luxury && brand == ArticleBrand.DeMorgen -> HeaderIntroLuxuryStyleCompact.DeMorgen
        else -> when (brand) {
            // The else below covers Volkskrant. Neutral never gets this far, because the first
            // branch already caught it.
            ArticleBrand.DeMorgen -> HeaderIntroBasicStyleCompact.DeMorgen
            ArticleBrand.Humo -> HeaderIntroBasicStyleCompact.Humo
            ArticleBrand.Libelle -> HeaderIntroBasicStyleCompact.Libelle
            ArticleBrand.Margriet -> HeaderIntroBasicStyleCompact.Margriet
            ArticleBrand.Parool -> HeaderIntroBasicStyleCompact.Parool
            ArticleBrand.Trouw -> HeaderIntroBasicStyleCompact.Trouw
            else -> HeaderIntroBasicStyleCompact.Volkskrant
        }
    },
)

/**
 * The banner over an advertorial or partner (Uam) article: the source brand's logo, the header's
 * label and the source's name, with an icon that opens the article's information when it has
 * any. Null when there is nothing to show.
 */
internal fun Header.toHeaderInfoBannerViewData(type: ArticleType): HeaderInfoBannerViewData? {
    // The label takes the banner's intro style, looked up on the Header receiver.
    val label = label?.let { StyleableViewDataString(RawString(it), toHeaderInfoBannerIntroStyle()) }
    // The source brand's display name wins. The header's subLabel is used only when that lookup
    // gives null.
    val subLabel = (sourceBrand?.displayName ?: subLabel)?.let {
        StyleableViewDataString(RawString(it), toHeaderInfoBannerAuthorStyle())
    }
    // The logo comes only from the source brand, so without one the banner has no image.
    val imageUrl = sourceBrand?.logoUrl
    // Example: no label, no source brand and no subLabel give null here, so no empty banner is
    // built.
    if (label == null && subLabel == null && imageUrl == null) return null
    // The background pairs neutral_100 for the light theme with neutral_300 for the dark one.
    return HeaderInfoBannerViewData(
        imageUrl = imageUrl,
        label = label,
        subLabel = subLabel,
        backgroundColor = RawColor(AppLightColors.neutral_100, AppDarkColors.neutral_300),
        bottomSpacing = ResponsiveSpacing(Spacing.x200),
        clickableIcon = information.toViewData()?.let {
            // The icon appears only when the header's information maps to non-null view data. Its
            // drawable and string resource are fixed.
            HeaderInfoBannerViewData.ClickableIcon(it, R.drawable.article_info_icon, R.string.ArticleDetail_uam_source_label)
        },
    )
}
