package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.skeleton.SkeletonThemeData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition of it's [SkeletonThemeData.Factory]
 */
internal val SkeletonThemeDataFactoryDefinition: Scope.(ParametersHolder) -> Any = {
    SkeletonThemeData.Factory()
}
