/*
 * Supplies HomePlaylistsThemeData.Factory straight from the home page screen-size dimension
 * provider, without the intermediate dimensions factory that the featured and news item
 * definitions go through.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomePlaylistsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.HomePageScreenSizeDimensionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomePlaylistsThemeDataDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Parameters are not read; only the provider lookup below matters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val homePageScreenSizeDimensionProvider: HomePageScreenSizeDimensionProvider = scope.get()
        return HomePlaylistsThemeData.Factory(homePageScreenSizeDimensionProvider)
    }
}
