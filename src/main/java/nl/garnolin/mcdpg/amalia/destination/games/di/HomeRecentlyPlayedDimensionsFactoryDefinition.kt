/*
 * Builds a HomeRecentlyPlayedDimensionsThemeData.Factory for Koin from a
 * HomePageScreenSizeDimensionProvider that it resolves from the requesting scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 lets an instance be handed straight to Koin as a definition lambda.
 */
internal class HomeRecentlyPlayedDimensionsFactoryDefinition : Function2<Scope, ParametersHolder, HomeRecentlyPlayedDimensionsThemeData.Factory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeRecentlyPlayedDimensionsThemeData.Factory {
        // The provider must be registered in this scope or scope.get throws; injection parameters
        // are ignored.
        return HomeRecentlyPlayedDimensionsThemeData.Factory(scope.get<HomePageScreenSizeDimensionProvider>())
    }
}
