/*
 * Creates a GamePublicationConverter whose image converter is resolved from the Koin scope by the
 * same type lookup the details converter factory uses.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamePublicationConverterFactory : (Scope, ParametersHolder) -> GamePublicationConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamePublicationConverter {
        return GamePublicationConverter(
            imageConverter = scope.get(),
        )
    }
}
