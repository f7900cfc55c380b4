/*
 * Supplies Koin with a BundlePageThemeData.Factory built around the bundle page screen-size
 * dimension provider resolved from the same scope; the call parameters are not read.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.BundlePageScreenSizeDimensionProvider
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.BundlePageThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BundlePageThemeDataDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The explicit type annotation is what scope.get() uses to pick the definition to resolve.
        val screenSizeDimensionProvider: BundlePageScreenSizeDimensionProvider = scope.get()
        return BundlePageThemeData.Factory(screenSizeDimensionProvider)
    }
}
