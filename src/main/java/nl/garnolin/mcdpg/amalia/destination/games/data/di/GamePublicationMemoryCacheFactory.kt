/*
 * Supplies a GamePublicationMemoryCache that needs nothing from the Koin scope. Each invoke
 * returns a new, separate instance, so whether callers share one cache depends on how this
 * definition is registered.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.GamePublicationMemoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamePublicationMemoryCacheFactory : (Scope, ParametersHolder) -> GamePublicationMemoryCache {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamePublicationMemoryCache {
        return GamePublicationMemoryCache()
    }
}
