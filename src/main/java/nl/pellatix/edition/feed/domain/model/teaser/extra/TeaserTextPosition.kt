package nl.pellatix.edition.feed.domain.model.teaser.extra

/**
 * It is originally defined by the BFF.
 * @see ButtonAlign
 * It contains 2 valid values for 2 different alignments,
 * meaning not all horizontal values are valid for vertical alignments,
 * and not all vertical values are valid for horizontal alignments.
 * In practice if one of the two values are null, the other will also be ignored.
 * @see DirectionalAlignment
 */
data class TeaserTextPosition(
    val horizontal: String?,
    val vertical: String?
)
