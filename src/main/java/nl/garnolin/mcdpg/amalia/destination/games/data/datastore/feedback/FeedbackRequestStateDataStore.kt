/*
 * Persists the feedback request state as an integer in the shared cache DataStore and exposes it
 * as a flow. Reads and writes both go through FeedbackRequestStateEntity, so the stored integer
 * comes from the entity's explicit value rather than the public enum's ordering.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.persistence.cache.AmaliaCacheDataStore

internal class FeedbackRequestStateDataStore(
    private val cacheDataStore: AmaliaCacheDataStore,
) {
    private val key = intPreferencesKey("mcdpg_games_destination_feedback_request_state")

    /**
     * A missing key, or a stored integer with no matching entity value such as 5, falls back to
     * Idle, so readers never see null.
     */
    val state: Flow<FeedbackRequestState> =
        cacheDataStore.data.map { preferences ->
            FeedbackRequestStateEntity.values().find { it.value == preferences[key] }?.let { toState(it) }
                ?: FeedbackRequestState.Idle
        }

    suspend fun update(state: FeedbackRequestState) {
        cacheDataStore.edit {
            // Writes the entity's explicit value, for example 1 for ShouldShow, not the enum
            // ordinal.
            it[key] = toEntity(state).value
        }
    }

    private fun toEntity(requestState: FeedbackRequestState): FeedbackRequestStateEntity =
        when (requestState) {
            FeedbackRequestState.Idle -> FeedbackRequestStateEntity.Idle
            FeedbackRequestState.ShouldShow -> FeedbackRequestStateEntity.ShouldShow
            FeedbackRequestState.Shown -> FeedbackRequestStateEntity.Shown
        }

    private fun toState(entity: FeedbackRequestStateEntity): FeedbackRequestState =
        when (entity) {
            FeedbackRequestStateEntity.Idle -> FeedbackRequestState.Idle
            FeedbackRequestStateEntity.ShouldShow -> FeedbackRequestState.ShouldShow
            FeedbackRequestStateEntity.Shown -> FeedbackRequestState.Shown
        }
}
