/*
 * Builds a HomeRecentlyPlayedThemeData.Factory for Koin, giving it the recently played dimensions
 * factory resolved from the same scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class HomeRecentlyPlayedThemeFactoryDefinition : Function2<Scope, ParametersHolder, HomeRecentlyPlayedThemeData.Factory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRecentlyPlayedThemeData.Factory {
        // The dimensions factory must be resolvable here, otherwise scope.get throws; any
        // parameters passed at injection are unused.
        return HomeRecentlyPlayedThemeData.Factory(scope.get<HomeRecentlyPlayedDimensionsThemeData.Factory>())
    }
}
