/*
 * Picks the label and image for a bookmark toggle from the bookmark settings. Each text getter
 * returns the settings' own text when it is set and otherwise falls back to the shared string
 * lookup. Images come straight from the settings. getText and getImage route on the bookmarked
 * flag to the matching getter, so callers pass only the current state.
 */
package nl.garnolin.mcdpg.amalia.podcast.bookmark.provider

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkSettings

public class AmaliaPodcastBookmarkUiProvider internal constructor(
    private val podcastBookmarkSettings: AmaliaPodcastBookmarkSettings,
    private val stringProvider: StringProvider
) {

    /**
     * An item that is already bookmarked offers removal, so its label is the remove text. A null
     * settings value falls back to the default Remove string.
     */
    public fun getBookmarkedText(): String {
        return podcastBookmarkSettings.removeBookmarkText ?: stringProvider(StringKey.Media.Audio.Bookmark.Remove)
    }

    /**
     * An item that is not bookmarked offers the add action, using the same fallback to the default
     * Add string.
     */
    public fun getUnbookmarkedText(): String {
        return podcastBookmarkSettings.addBookmarkText ?: stringProvider(StringKey.Media.Audio.Bookmark.Add)
    }

    public fun getBookmarkedImage(): Int {
        return podcastBookmarkSettings.removeBookmarkImage
    }

    public fun getUnbookmarkedImage(): Int {
        return podcastBookmarkSettings.addBookmarkImage
    }

    public fun getText(isBookmarked: Boolean): String {
        return if (isBookmarked) {
            getBookmarkedText()
        } else {
            getUnbookmarkedText()
        }
    }

    public fun getImage(isBookmarked: Boolean): Int {
        return if (isBookmarked) {
            getBookmarkedImage()
        } else {
            getUnbookmarkedImage()
        }
    }
}
