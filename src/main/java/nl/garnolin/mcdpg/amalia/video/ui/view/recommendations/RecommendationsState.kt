/*
 * Describes the recommendations loading lifecycle as idle, loading, or a success holding the
 * loaded Recommendations.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.recommendations

import nl.garnolin.mcdpg.amalia.model.Recommendations

internal sealed interface RecommendationsState {

    object Idle : RecommendationsState

    object Loading : RecommendationsState

    data class Success(val recommendations: Recommendations) : RecommendationsState
}
