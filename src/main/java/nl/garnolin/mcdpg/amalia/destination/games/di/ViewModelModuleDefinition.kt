/*
 * Adds the games feature's view models to a Koin module when the object is called as a function
 * with that module. Each one is a factory definition, so every lookup builds a new instance.
 * Unqualified arguments are resolved from the container by the constructor's parameter types.
 * Dispatchers are chosen by qualifier, and ids come from parameters the caller supplies at lookup.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.feature.bundle.BundleViewModel
import nl.garnolin.mcdpg.amalia.destination.games.feature.details.DetailsViewModel
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.HomeViewModel
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.explore.ExploreViewModel
import nl.garnolin.mcdpg.amalia.destination.games.feature.home.today.TodayViewModel
import nl.garnolin.mcdpg.amalia.destination.games.feature.player.GamePlayerHostViewModel
import nl.garnolin.mcdpg.amalia.destination.games.navigation.NavigationDestination
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module

internal object ViewModelModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.factory {
            HomeViewModel(get())
        }

        module.factory {
            // The io and main dispatchers share one type, so only their qualifiers tell them
            // apart; without them resolution could not pick between the two.
            TodayViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }

        module.factory {
            ExploreViewModel(
                get(),
                get(),
                get(),
                get(),
                get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }

        // Lookup parameters are destructured by position, so the caller must pass the game id
        // first and the variant second, with these types, or resolution fails.
        module.factory { (gameId: String, variant: NavigationDestination.Details.Variant) ->
            DetailsViewModel(
                gameId,
                variant,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }

        // The caller supplies the bundle id as the only lookup parameter.
        module.factory { (rawBundleId: String) ->
            BundleViewModel(
                rawBundleId,
                get(),
                get(),
                get(),
                get(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
                get(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            )
        }

        module.factory {
            GamePlayerHostViewModel()
        }
    }
}
