/*
 * Creates a GameShortBundlesConverter that wraps the GameShortBundleConverter from the scope,
 * completing the chain ImageConverter to GameListItemConverter to GameShortBundleConverter to this
 * converter; parameters are ignored.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundleConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameShortBundlesConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GameShortBundlesConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val gameShortBundleConverter = scope.get<GameShortBundleConverter>()
        return GameShortBundlesConverter(
            gameShortBundleConverter = gameShortBundleConverter
        )
    }
}
