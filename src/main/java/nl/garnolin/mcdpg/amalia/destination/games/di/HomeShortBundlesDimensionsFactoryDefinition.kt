/*
 * Builds a HomeShortBundlesDimensionsThemeData.Factory for Koin from a
 * HomePageScreenSizeDimensionProvider taken from the requesting scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeShortBundlesDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 over scope and parameters, an instance can be registered directly as a Koin
 * definition.
 */
internal class HomeShortBundlesDimensionsFactoryDefinition : Function2<Scope, ParametersHolder, HomeShortBundlesDimensionsThemeData.Factory> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeShortBundlesDimensionsThemeData.Factory {
        // The provider is resolved on each invoke; parameters go unused.
        return HomeShortBundlesDimensionsThemeData.Factory(scope.get<HomePageScreenSizeDimensionProvider>())
    }
}
