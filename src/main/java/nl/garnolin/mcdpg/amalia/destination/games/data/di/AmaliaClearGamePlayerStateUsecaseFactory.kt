/*
 * Builds an AmaliaClearGamePlayerStateUsecase from the games data settings and the game player
 * state DAO, both looked up in the Koin scope passed to invoke, so an instance can serve as a Koin
 * definition.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.db.legacy.playerstate.GamePlayerStateDao
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaClearGamePlayerStateUsecase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaClearGamePlayerStateUsecaseFactory :
    Function2<Scope, ParametersHolder, AmaliaClearGamePlayerStateUsecase> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): AmaliaClearGamePlayerStateUsecase {
        // Each invoke looks both values up again; if either type has no binding in the scope, Koin
        // throws and no use case is created.
        val settingsProvider = scope.get<AmaliaDestinationGamesDataSettings>()
        val dao = scope.get<GamePlayerStateDao>()
        return AmaliaClearGamePlayerStateUsecase(
            settings = settingsProvider,
            dao = dao,
        )
    }
}
