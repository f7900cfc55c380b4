/*
 * The medium footer intro style refers to the compact value itself, so a change to the compact
 * style changes both.
 */
package nl.pellatix.edition.article.model.footer.style

/**
 * The medium (tablet) text styles. They equal the compact ones: the article text keeps one size
 * on every width.
 */
internal object FooterInfoBannerIntroStyleMedium {
    val neutral = FooterInfoBannerIntroStyleCompact.neutral
}
