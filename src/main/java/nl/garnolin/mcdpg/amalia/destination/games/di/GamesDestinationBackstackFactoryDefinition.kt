/*
 * Builds a fresh NavigationDestinationBackstackFactory whenever Koin runs this definition. The
 * scope and parameters are ignored because the factory's constructor takes no arguments.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestinationBackstackFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GamesDestinationBackstackFactoryDefinition :
    Function2<Scope, ParametersHolder, NavigationDestinationBackstackFactory> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): NavigationDestinationBackstackFactory = NavigationDestinationBackstackFactory()
}
