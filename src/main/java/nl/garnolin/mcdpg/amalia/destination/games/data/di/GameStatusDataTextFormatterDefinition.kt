/*
 * Koin definition that creates a GameStatusDataTextFormatter with no dependencies, ignoring both
 * the scope and the parameters.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GameStatusDataTextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Assembly definition for the game status data text formatter
 */
class GameStatusDataTextFormatterDefinition : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a fresh instance, which the publication result formatter's definition
     * resolves.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GameStatusDataTextFormatter()
}
