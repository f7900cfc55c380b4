/*
 * Returns a new ImageConverter each call with no dependencies; it is the base of the
 * GameListItemConverter chain.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.ImageConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ImageConverterFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        ImageConverter()
}
