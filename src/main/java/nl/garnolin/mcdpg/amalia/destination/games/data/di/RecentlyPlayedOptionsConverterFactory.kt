/*
 * Creates a RecentlyPlayedOptionsConverter and resolves its item converter from the Koin scope by
 * type.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.domain.converter.RecentlyPlayedOptionsConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecentlyPlayedOptionsConverterFactory : (Scope, ParametersHolder) -> RecentlyPlayedOptionsConverter {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RecentlyPlayedOptionsConverter {
        // The resolution happens on each invoke, and scope.get throws when no matching item
        // converter is defined.
        return RecentlyPlayedOptionsConverter(
            itemConverter = scope.get(),
        )
    }
}
