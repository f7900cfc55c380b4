/*
 * Koin definition that builds the publication result completed text formatter from collaborators
 * resolved in the given scope; the parameters holder is ignored and the result is typed Any.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GamePublicationResultCompletedTextFormatter
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text.GameStatusDataTextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Assembly definition for the game publication result completed text formatter.
 */
class GamePublicationResultCompletedTextFormatterDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolution relies on a GameStatusDataTextFormatter being registered, such as by
        // GameStatusDataTextFormatterDefinition; Koin throws if none is found.
        val commonTextFormatter: GameStatusDataTextFormatter = scope.get()
        val stringProvider: StringProvider = scope.get()
        return GamePublicationResultCompletedTextFormatter(commonTextFormatter, stringProvider)
    }
}
