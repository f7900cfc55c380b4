/*
 * Creates a GamePublicationExceptionConverter from two converters resolved by the declared types
 * of its parameters. One handles HTTP errors and the other handles gone errors.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GamePublicationExceptionConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GamePublicationExceptionConverterFactory : (Scope, ParametersHolder) -> GamePublicationExceptionConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GamePublicationExceptionConverter {
        // Both lookups must succeed, otherwise scope.get throws before the converter exists.
        return GamePublicationExceptionConverter(
            httpErrorConverter = scope.get(),
            goneExceptionConverter = scope.get(),
        )
    }
}
