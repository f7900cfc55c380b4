package nl.garnolin.mcdpg.amalia.destination.games.di

import android.content.Context
import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of a [ColorFactory] with the [Context] from koin
 */
internal val ColorFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    val context: Context = get()
    ColorFactory(context)
}
