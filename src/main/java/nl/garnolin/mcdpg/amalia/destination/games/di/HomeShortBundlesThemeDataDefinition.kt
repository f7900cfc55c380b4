/*
 * Supplies HomeShortBundlesThemeData.Factory wrapped around a
 * HomeShortBundlesDimensionsThemeData.Factory resolved from the scope, ignoring parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeShortBundlesDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeShortBundlesThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeShortBundlesThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The variable name mentions a card, but the resolved type is the dimensions factory; the
        // explicit type is what scope.get() keys on.
        val homeShortBundlesCardDimensionsThemeDataFactory: HomeShortBundlesDimensionsThemeData.Factory = scope.get()
        return HomeShortBundlesThemeData.Factory(
            homeShortBundlesCardDimensionsThemeDataFactory
        )
    }
}
