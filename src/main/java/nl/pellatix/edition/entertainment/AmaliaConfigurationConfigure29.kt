package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.podcast.bookmark.AmaliaPodcastBookmarkSettings

/**
 * Configuration hook for the podcast bookmark settings builder; invoking it returns Unit with the
 * builder unchanged.
 */
private object AmaliaConfigurationConfigure29 : (AmaliaPodcastBookmarkSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPodcastBookmarkSettings.Builder) = Unit
}
