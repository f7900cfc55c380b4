/*
 * Supplies HomeNewsItemDimensionsThemeData.Factory from the home page screen-size dimension
 * provider, the same provider type the featured and playlists definitions use;
 * HomeNewsItemsThemeDataDefinition consumes the result.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeNewsItemDimensionsThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider = scope.get()
        return HomeNewsItemDimensionsThemeData.Factory(homePageScreenSizeDimensionProvider)
    }
}
