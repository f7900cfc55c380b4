/*
 * Builds the info banner's intro and author styles by pairing compact and medium TextStyles in a
 * ResponsiveTextStyle. Neither function takes a brand, so every article gets the same neutral
 * banner styles.
 */
package nl.pellatix.edition.article.model.header.style

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

internal fun toHeaderInfoBannerIntroStyle(): ResponsiveTextStyle =
    ResponsiveTextStyle(
        compact = HeaderInfoBannerIntroStyleCompact.neutral,
        medium = HeaderInfoBannerIntroStyleMedium.neutral,
    )

internal fun toHeaderInfoBannerAuthorStyle(): ResponsiveTextStyle =
    ResponsiveTextStyle(
        compact = HeaderInfoBannerAuthorStyleCompact.neutral,
        medium = HeaderInfoBannerAuthorStyleMedium.neutral,
    )
