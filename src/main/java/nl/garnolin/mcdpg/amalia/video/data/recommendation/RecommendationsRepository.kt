/*
 * Passes a media source's embed type value and mcId to the recommendations API; no userId is
 * given, so the API's null default is sent.
 */
package nl.garnolin.mcdpg.amalia.video.data.recommendation

import nl.garnolin.mcdpg.amalia.model.Recommendations
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

internal class RecommendationsRepository(
    private val api: RecommendationsApi,
) {
    suspend fun fetchRecommendations(source: MyChannelsMediaSource): AmaliaResult<Recommendations> =
        api.getEmbedRecommendations(type = source.embedType.value, mcId = source.mcId)
}
