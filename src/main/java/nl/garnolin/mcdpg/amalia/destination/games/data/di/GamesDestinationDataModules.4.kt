package nl.garnolin.mcdpg.amalia.destination.games.data.di

import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataSettings
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaClearGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaFeedbackRequestStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetEnrichedGameDetailsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaGetRecentlyPlayedItemsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkIntroductionShownUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkRecentlyPlayedGameUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaUpdateGamePlayerStateUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.push.AmaliaGamePushUsecase
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.koin.dsl.module

/**
 * Koin configuration for usecases.
 */
val usecaseModule = module {
    // Every usecase is registered as a factory, so each injection builds a new instance and none
    // keeps state between callers.
    factory {
        AmaliaGetEnrichedGameDetailsUsecase()
    }
    factory {
        AmaliaUpdateGamePlayerStateUsecase()
    }
    factory {
        AmaliaClearGamePlayerStateUsecase()
    }
    factory {
        AmaliaMarkIntroductionShownUsecase(amaliaCache = get())
    }
    factory {
        // Both dependencies are resolved by type from other modules; startup of this module does
        // not check that they exist, so a missing binding fails only when this usecase is first
        // requested.
        AmaliaMarkRecentlyPlayedGameUsecase(
            gamesPublicationRepository = get(),
            dao = get()
        )
    }
    factory {
        AmaliaGetRecentlyPlayedItemsUsecase(
            gamesDestinationRepository = get(),
            dao = get(),
            optionItemsFilter = get()
        )
    }
    factory {
        AmaliaFeedbackRequestStateUsecase(
            dataSettings = get(),
            feedbackRequestStateDataStore = get()
        )
    }
    factory {
        // Positional arguments take explicit type parameters because the constructor parameter
        // types cannot be inferred from an unnamed get().
        AmaliaGamePushUsecase(
            get<MCDPGPushSubscriptionProvider>(),
            get<AmaliaDestinationGamesDataSettings>()
        )
    }
}
