/*
 * Supplies Koin with a DetailPageThemeData.Factory wrapping the detail page screen-size dimension
 * provider taken from the resolving scope, ignoring the parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.DetailPageScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.DetailPageThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DetailPageThemeDataDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // If no provider of this type is reachable from the scope, Koin's resolution error ends
        // the call before any factory is built.
        val screenSizeDimensionProvider: DetailPageScreenSizeDimensionProvider = scope.get()
        return DetailPageThemeData.Factory(screenSizeDimensionProvider)
    }
}
