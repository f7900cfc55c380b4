package nl.pellatix.edition.article.model.footer.style

/**
 * The medium (tablet) text styles. They equal the compact ones: the article text keeps one size
 * on every width.
 */
internal object FooterInfoBannerIntroStyleMedium {
    val fontFamily = FooterInfoBannerIntroStyleCompact.fontFamily
    val fontSize = FooterInfoBannerIntroStyleCompact.fontSize
    val fontWeight = FooterInfoBannerIntroStyleCompact.fontWeight
    val lineHeight = FooterInfoBannerIntroStyleCompact.lineHeight
    val neutral = FooterInfoBannerIntroStyleCompact.neutral
}
