/*
 * Stores a publication's player state, either Started or Completed, with the wall-clock time of
 * the change. Both public methods build an entity in one shared helper and write it through the
 * DAO's upsert.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase

import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateEntity

public class AmaliaUpdateGamePlayerStateUsecase internal constructor(private val dao: GamePlayerStateDao) {
    public suspend fun markAsCompleted(publicationId: String) {
        upsertState(publicationId = publicationId, state = GamePlayerStateEntity.State.Completed)
    }

    public suspend fun markAsStarted(publicationId: String) {
        upsertState(publicationId = publicationId, state = GamePlayerStateEntity.State.Started)
    }

    private suspend fun upsertState(publicationId: String, state: GamePlayerStateEntity.State) {
        val entity = GamePlayerStateEntity(
            publicationId = publicationId,
            state = state,
            timestampUpdated = System.currentTimeMillis()
        )
        // Nothing reads the earlier state before writing, so the call made last decides which
        // state is written, even Started after Completed.
        dao.upsert(entity)
    }
}
