/*
 * Combines the compact and medium neutral banner styles into one responsive text style.
 */
package nl.pellatix.edition.article.model.footer.style

import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle

fun toFooterInfoBannerStyle() = ResponsiveTextStyle(
    compact = FooterInfoBannerIntroStyleCompact.neutral,
    medium = FooterInfoBannerIntroStyleMedium.neutral,
)
