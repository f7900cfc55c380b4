/*
 * A closed set of featured entries: four carry no data and three each carry a url string, so a
 * when over them can be exhaustive.
 */
package nl.pellatix.domain.sections.model

sealed class FeaturedSectionItem {
    data object Bookmarks : FeaturedSectionItem()
    data object Edition : FeaturedSectionItem()
    data object Puzzles : FeaturedSectionItem()
    data object TvGids : FeaturedSectionItem()

    data class Newsletters(
        val url: String
    ) : FeaturedSectionItem()

    data class About(
        val url: String
    ) : FeaturedSectionItem()

    data class Video(
        val url: String
    ) : FeaturedSectionItem()
}
