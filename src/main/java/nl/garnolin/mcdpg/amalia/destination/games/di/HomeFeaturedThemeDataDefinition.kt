/*
 * Builds HomeFeaturedThemeData.Factory on top of the featured dimensions factory, so resolving it
 * also requires a HomeFeaturedDimensionsThemeData.Factory to be resolvable in the same scope.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeFeaturedThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The declared type drives which definition scope.get() looks up.
        val homeFeaturedDimensionsThemeDataFactory: HomeFeaturedDimensionsThemeData.Factory = scope.get()
        return HomeFeaturedThemeData.Factory(homeFeaturedDimensionsThemeDataFactory)
    }
}
