/*
 * Describes one teaser row for display: its text, image, styling and urgency flags, and the
 * identifiers later copied into reading history.
 */
package nl.pellatix.edition.list.teaser.ui.model

import nl.pellatix.edition.game.domain.GameId

data class ListTeaserItemViewData(
    val title: String?,
    val label: String?,
    val subLabel: String?,
    val isPaidContent: Boolean,
    val image: Image?,
    val isImageRound: Boolean,
    val hasShortUrgencyDivider: Boolean,
    val isNumbered: Boolean,
    val isUrgent: Boolean,
    val publishedAt: String?,
    val excludeFromReadState: Boolean,
    val shortId: String?,
    val externalUrl: String?,
    val gameId: GameId?,
) {
    /**
     * True only when label is neither null nor empty; showSubLabel applies the same rule to
     * subLabel.
     */
    val showLabel: Boolean
        get() = label.isNullOrEmpty().not()

    val showSubLabel: Boolean
        get() = subLabel.isNullOrEmpty().not()

    /**
     * An image is given either as a numeric id with a slug, or as a plain URL.
     */
    sealed class Image {
        data class Akamai(
            val id: Int,
            val seoSlug: String,
        ) : Image()

        data class Url(
            val url: String,
        ) : Image()
    }
}
