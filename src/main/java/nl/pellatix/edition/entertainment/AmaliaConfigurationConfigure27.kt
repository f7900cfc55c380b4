package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataSettings

/**
 * Configuration hook for the podcast data settings builder that returns and leaves the builder
 * unchanged.
 */
private object AmaliaConfigurationConfigure27 : (AmaliaPodcastDataSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPodcastDataSettings.Builder) = Unit
}
