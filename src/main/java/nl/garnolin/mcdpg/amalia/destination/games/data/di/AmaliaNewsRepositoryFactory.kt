/*
 * Builds the news repository from the news API and a news items converter, both resolved from the
 * Koin scope and passed in constructor order; call parameters are ignored.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.NewsItemsConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.repository.AmaliaNewsRepository
import nl.garnolin.mcdpg.amalia.destination.games.data.network.GamesBffApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AmaliaNewsRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = AmaliaNewsRepository(
        scope.get<GamesBffApi.News>(),
        scope.get<NewsItemsConverter>(),
    )
}
