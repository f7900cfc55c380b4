/*
 * Selects which page view id a caller asks for, as in the Snowplow tracker's lookup function.
 */
package nl.pellatix.edition.domain

/**
 * The kinds of page that each keep their own advertisement page view id.
 */
enum class PageViewType {
    Feed,
    Article,
}
