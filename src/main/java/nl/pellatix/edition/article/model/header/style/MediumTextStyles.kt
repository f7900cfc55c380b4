/*
 * Both medium header info-banner styles point to their compact counterparts, so each width class
 * uses the very same value.
 */
package nl.pellatix.edition.article.model.header.style

/**
 * The medium (tablet) text styles. They equal the compact ones: the article text keeps one size
 * on every width.
 */
internal object HeaderInfoBannerAuthorStyleMedium {
    val neutral = HeaderInfoBannerAuthorStyleCompact.neutral
}

/**
 * Refers to the compact intro style itself; it does not copy it.
 */
internal object HeaderInfoBannerIntroStyleMedium {
    val neutral = HeaderInfoBannerIntroStyleCompact.neutral
}
