/*
 * Names the layout kinds a Section declares through its sectionType field, which defaults to
 * DEFAULT.
 */
package nl.pellatix.edition.feed.domain.model

/**
 * aspectRatio is null for every constant listed here, since none passes a value.
 */
enum class SectionType(val aspectRatio: Float? = null) {
    DEFAULT,
    SWIM_LANE_SQUARE,
    SWIM_LANE_RECTANGLE,
}
