/*
 * Creates a GamesLogsRepository from two dependencies resolved by type from the Koin scope: a BFF
 * logs client and a converter for the logs post data.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.GamesLogsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups run on every invoke, and a missing definition makes scope.get throw.
 */
internal object GamesLogsRepositoryFactory : (Scope, ParametersHolder) -> GamesLogsRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamesLogsRepository {
        return GamesLogsRepository(
            bffLogs = scope.get(),
            logsPostDtoConverter = scope.get(),
        )
    }
}
