/*
 * Creates a new FontFamilyFactory on every invocation, needing nothing from the scope or its
 * parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FontFamilyFactoryDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = FontFamilyFactory()
}
