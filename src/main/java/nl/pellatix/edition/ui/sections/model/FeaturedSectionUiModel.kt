/*
 * Closed set of featured-section row models, each holding a display title and a drawable resource
 * id. Newsletters, About and Video also carry a url. The subclasses are plain classes, so two
 * instances with equal fields are still not equal.
 */
package nl.pellatix.edition.ui.sections.model

import androidx.annotation.DrawableRes

/**
 * title is open, but none of the shown subclasses overrides it.
 */
sealed class FeaturedSectionUiModel(
    open val title: String,
    @DrawableRes val drawableResource: Int
) {

    class Edition(title: String, @DrawableRes drawableResource: Int) : FeaturedSectionUiModel(title, drawableResource)

    class Puzzles(title: String, @DrawableRes drawableResource: Int) : FeaturedSectionUiModel(title, drawableResource)

    class Bookmarks(title: String, @DrawableRes drawableResource: Int) : FeaturedSectionUiModel(title, drawableResource)

    class Newsletters(title: String, @DrawableRes drawableResource: Int, val url: String) :
        FeaturedSectionUiModel(title, drawableResource)

    class TvGids(title: String, @DrawableRes drawableResource: Int) : FeaturedSectionUiModel(title, drawableResource)

    class About(title: String, @DrawableRes drawableResource: Int, val url: String) :
        FeaturedSectionUiModel(title, drawableResource)

    class Video(title: String, @DrawableRes drawableResource: Int, val url: String) :
        FeaturedSectionUiModel(title, drawableResource)
}
