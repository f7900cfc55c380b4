/*
 * Creates a GameListItemConverter around the ImageConverter resolved from the Koin scope; since
 * GameBundleConverterFactory and GameShortBundleConverterFactory resolve this converter in turn,
 * an ImageConverter definition must be present for them too.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameListItemConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.ImageConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GameListItemConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val imageConverter = scope.get<ImageConverter>()
        return GameListItemConverter(
            imageConverter = imageConverter
        )
    }
}
