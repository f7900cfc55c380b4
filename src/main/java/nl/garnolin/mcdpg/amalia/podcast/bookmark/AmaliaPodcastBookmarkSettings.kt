/*
 * Holds the images and texts for the add and remove bookmark states. Callers set the mutable
 * Builder properties inside the DSL block, and build copies them into an immutable settings
 * object.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark

import androidx.annotation.DrawableRes
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Texts may be null, but each image is always a drawable resource id.
 */
public class AmaliaPodcastBookmarkSettings(
    @DrawableRes val addBookmarkImage: Int,
    val addBookmarkText: String?,
    @DrawableRes val removeBookmarkImage: Int,
    val removeBookmarkText: String?
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        /**
         * The texts stay null unless set, and build passes null through unchanged.
         */
        public var addBookmarkText: String? = null
        public var removeBookmarkText: String? = null
        /**
         * Both images default to bundled drawables, so the built settings carry a usable image id
         * when none is set.
         */
        @DrawableRes
        public var addBookmarkImage: Int = R.drawable.mcdpg_ic_podcast_bookmark_add
        @DrawableRes
        public var removeBookmarkImage: Int = R.drawable.mcdpg_ic_podcast_bookmark_saved

        /**
         * Each call makes a new object from the current property values, so later builder changes
         * leave settings that were already built untouched.
         */
        public fun build(): AmaliaPodcastBookmarkSettings = AmaliaPodcastBookmarkSettings(
            addBookmarkImage = addBookmarkImage,
            addBookmarkText = addBookmarkText,
            removeBookmarkImage = removeBookmarkImage,
            removeBookmarkText = removeBookmarkText,
        )
    }
}
