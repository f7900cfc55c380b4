/*
 * Lists section layouts; SectionDto uses DEFAULT when input omits one.
 */
package nl.pellatix.edition.teasers.sections

enum class SectionType(private val aspectRatio: Float? = null) {
    DEFAULT,
    SWIM_LANE_SQUARE,
    SWIM_LANE_RECTANGLE
}
