/*
 * Turns raw typography strings into enum constants; each constant's value equals its name, and the
 * companion lookup returns null for null or unknown input instead of throwing.
 */
package nl.pellatix.edition.feature.component.model

enum class TeaserTypographySet(val value: String) {
    FromOtherMedia(value = "FromOtherMedia"),
    Quote(value = "Quote"),
    Image(value = "Image"),
    Basic(value = "Basic"),
    BasicAlt(value = "BasicAlt"),
    ImageGraphik(value = "ImageGraphik"),
    QuoteGraphik(value = "QuoteGraphik"),
    BasicGraphik(value = "BasicGraphik");

    companion object {
        /**
         * This lookup matches on the value property, not the constant name, and returns the first
         * entry found.
         */
        fun valueOf(value: String?): TeaserTypographySet? {
            return when (value) {
                null -> null
                else -> TeaserTypographySet.entries.firstOrNull { it.value == value }
            }
        }
    }
}
