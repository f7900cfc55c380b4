package nl.pellatix.edition.feed.domain.model.teaser.extra

/**
 *  It is originally defined by the BFF.
 *  @see nl.pellatix.edition.feed.domain.model.teaser.extra.ImageTeaserText.align
 *  @see nl.pellatix.edition.feed.domain.model.teaser.extra.DirectionalAlignment
 */
enum class PositionAlignment(private val position: String) {
    Left("LEFT"),
    Center("CENTER"),
    Right("RIGHT");

    companion object {
        /**
         * Matches on the enum name, not on the position string, ignoring case; null or unknown
         * input gives null.
         */
        fun valueOf(string: String?): PositionAlignment? {
            return entries.find {
                it.name.uppercase() == string?.uppercase()
            }
        }
    }
}
