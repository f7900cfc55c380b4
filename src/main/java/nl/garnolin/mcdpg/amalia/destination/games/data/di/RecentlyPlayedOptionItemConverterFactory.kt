/*
 * Builds the recently played option item converter around the image converter from the Koin scope,
 * the same dependency type the news items converter takes. Call parameters are not read.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.ImageConverter
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionItemConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RecentlyPlayedOptionItemConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        RecentlyPlayedOptionItemConverter(scope.get<ImageConverter>())
}
