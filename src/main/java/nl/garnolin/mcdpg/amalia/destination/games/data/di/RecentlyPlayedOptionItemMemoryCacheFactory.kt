/*
 * Supplies a RecentlyPlayedOptionItemMemoryCache with no dependencies. Every invoke constructs a
 * new instance, so any cache state is shared only if the same object is reused by whatever
 * registers this factory.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.cache.RecentlyPlayedOptionItemMemoryCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecentlyPlayedOptionItemMemoryCacheFactory : (Scope, ParametersHolder) -> RecentlyPlayedOptionItemMemoryCache {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentlyPlayedOptionItemMemoryCache {
        return RecentlyPlayedOptionItemMemoryCache()
    }
}
