/*
 * Lists the features the podcast UI module can enable; currently only Bookmark.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui

import nl.garnolin.mcdpg.amalia.module.definition.feature.AmaliaModuleFeature

enum class AmaliaPodcastUiFeature : AmaliaModuleFeature {
    Bookmark
}
