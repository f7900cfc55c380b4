/*
 * Creates a GameDetailsConverter, resolving its image converter and settings from the Koin scope
 * by their declared types.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.GameDetailsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GameDetailsConverterFactory : (Scope, ParametersHolder) -> GameDetailsConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GameDetailsConverter {
        // Each call to invoke builds a new converter. A missing definition makes scope.get throw
        // before construction.
        return GameDetailsConverter(
            imageConverter = scope.get(),
            settings = scope.get(),
        )
    }
}
