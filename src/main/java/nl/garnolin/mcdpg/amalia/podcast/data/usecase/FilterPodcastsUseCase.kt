/*
 * Narrows playback history to podcast entries, keeping those whose sourceType exactly equals the
 * private constant, in their original order.
 */
package nl.garnolin.mcdpg.amalia.podcast.data.usecase

import nl.garnolin.mcdpg.amalia.media.data.playback.db.entity.HistoryEntity

class FilterPodcastsUseCase {
    fun filterHistory(items: List<HistoryEntity>): List<HistoryEntity> =
        items.filter { it.sourceType == type }

    companion object {
        private const val type = "podcast"
    }
}
