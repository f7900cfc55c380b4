/*
 * Assembles HomeNewsItemsThemeData.Factory from three lookups in the same scope, the font family,
 * color and news item dimensions factories, passed to its constructor in that order.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemsThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeNewsItemsThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup is typed explicitly because scope.get() infers its key from it; if any one
        // type is not registered, the whole definition fails.
        val fontFamilyFactory: FontFamilyFactory = scope.get()
        val colorFactory: ColorFactory = scope.get()
        val homeNewsItemDimensionsThemeDataFactory: HomeNewsItemDimensionsThemeData.Factory = scope.get()
        return HomeNewsItemsThemeData.Factory(fontFamilyFactory, colorFactory, homeNewsItemDimensionsThemeDataFactory)
    }
}
