/*
 * Builds the news items converter around the image converter from the Koin scope. The news
 * repository factory resolves this converter, so the image converter must be resolvable wherever
 * news is.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.ImageConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.NewsItemsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NewsItemsConverterFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = NewsItemsConverter(scope.get<ImageConverter>())
}
