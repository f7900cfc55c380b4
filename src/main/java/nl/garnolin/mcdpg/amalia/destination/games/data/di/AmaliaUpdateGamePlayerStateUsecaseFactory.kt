/*
 * Creates an AmaliaUpdateGamePlayerStateUsecase whose only dependency is the game player state
 * DAO, looked up in the Koin scope passed to invoke.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaUpdateGamePlayerStateUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaUpdateGamePlayerStateUsecaseFactory :
    Function2<Scope, ParametersHolder, AmaliaUpdateGamePlayerStateUsecase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): AmaliaUpdateGamePlayerStateUsecase {
        // Unlike the clear factory, this one looks up no settings, and it passes the DAO by
        // position rather than by name.
        val dao = scope.get<GamePlayerStateDao>()
        return AmaliaUpdateGamePlayerStateUsecase(dao)
    }
}
