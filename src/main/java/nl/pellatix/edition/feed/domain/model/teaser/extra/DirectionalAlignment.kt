package nl.pellatix.edition.feed.domain.model.teaser.extra

/**
 * It is originally defined by the BFF.
 * The BFF calls these values a direction, but they don't represent directions ie "north" or "south".
 * These are values for horizontal and vertical alignment ie "middle" or "top"
 */
enum class DirectionalAlignment(val horizontal: String?, val vertical: String?) {
    TOP_START("LEFT", "TOP"),
    TOP_CENTER("CENTER", "TOP"),
    TOP_END("RIGHT", "TOP"),

    CENTER_START("LEFT", "MIDDLE"),
    CENTER("CENTER", "MIDDLE"),
    CENTER_END("RIGHT", "MIDDLE"),

    BOTTOM_START("LEFT", "BOTTOM"),
    BOTTOM_CENTER("CENTER", "BOTTOM"),
    BOTTOM_END("RIGHT", "BOTTOM"),

    UNDEFINED(null, null);

    companion object {
        fun fromDirections(horizontal: String?, vertical: String?): DirectionalAlignment {
            // NOTE: The backend can send a null value for both horizontal and vertical alignment
            if (horizontal == null || vertical == null) {
                // A missing half makes the whole pair unusable, so neither value is kept.
                return UNDEFINED
            }

            // Both strings must match exactly, case included; "left" with "TOP" gives UNDEFINED.
            return entries.firstOrNull { directionalAlignment ->
                directionalAlignment.horizontal == horizontal && directionalAlignment.vertical == vertical
            } ?: UNDEFINED
        }
    }
}
