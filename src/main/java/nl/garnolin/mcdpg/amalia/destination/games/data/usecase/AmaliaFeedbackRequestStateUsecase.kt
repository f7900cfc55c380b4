/*
 * Gates a persisted feedback-request state behind a settings flag and lets it move forward only
 * one step at a time, from Idle to ShouldShow and then from ShouldShow to Shown. Each transition
 * first reads the stored state and writes only when it matches the expected one.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback.FeedbackRequestState
import nl.garnolin.mcdpg.amalia.destination.games.data.datastore.feedback.FeedbackRequestStateDataStore

internal class AmaliaFeedbackRequestStateUsecase(
    private val settings: AmaliaDestinationGamesDataSettings,
    private val dataStore: FeedbackRequestStateDataStore,
) {
    // Reports Idle while feedback requests are disabled.
    val state: Flow<FeedbackRequestState> = dataStore.state.map { state ->
        if (settings.isFeedbackRequestEnabled) {
            state
        } else {
            FeedbackRequestState.Idle
        }
    }

    /**
     * Changes nothing unless the stored state is Idle, so repeated calls after the first are
     * ignored.
     */
    suspend fun markAsShouldShow() = updateWhenValid(
        initialState = FeedbackRequestState.Idle,
        updateState = FeedbackRequestState.ShouldShow,
    )

    /**
     * Changes only ShouldShow to Shown; when the state is Idle or already Shown, storage stays as
     * it is.
     */
    suspend fun markAsShown() = updateWhenValid(
        initialState = FeedbackRequestState.ShouldShow,
        updateState = FeedbackRequestState.Shown,
    )

    private suspend fun updateWhenValid(
        initialState: FeedbackRequestState,
        updateState: FeedbackRequestState,
    ) {
        if (isValid(initialState = initialState)) {
            dataStore.update(state = updateState)
        }
    }

    /**
     * A disabled setting rejects every transition; otherwise the first emitted state must equal
     * initialState, and an empty flow gives null, which never matches.
     */
    private suspend fun isValid(initialState: FeedbackRequestState): Boolean = when {
        settings.isFeedbackRequestEnabled.not() -> false
        else -> dataStore.state.firstOrNull() == initialState
    }
}
