/*
 * Creates the logs post DTO converter with no arguments, ignoring the scope and parameters that
 * Koin passes to this definition.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.LogsPostDtoConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LogsPostDtoConverterFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        LogsPostDtoConverter()
}
