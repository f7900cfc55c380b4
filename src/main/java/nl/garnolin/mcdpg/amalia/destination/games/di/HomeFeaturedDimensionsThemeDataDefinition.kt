/*
 * Supplies HomeFeaturedDimensionsThemeData.Factory, built from the home page screen-size dimension
 * provider in the scope; HomeFeaturedThemeDataDefinition resolves this factory in turn.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeFeaturedDimensionsThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Returns Any, so the signature itself carries no concrete type for the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider = scope.get()
        return HomeFeaturedDimensionsThemeData.Factory(homePageScreenSizeDimensionProvider)
    }
}
