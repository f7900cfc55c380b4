package nl.pellatix.edition.entertainment

import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings

/**
 * Configuration hook for the podcast UI settings builder that returns and leaves the builder
 * unchanged.
 */
private object AmaliaConfigurationConfigure28 : (AmaliaPodcastUiSettings.Builder) -> Unit {
    override fun invoke(builder: AmaliaPodcastUiSettings.Builder) = Unit
}
