package nl.garnolin.mcdpg.amalia.destination.games.data.di

import android.content.Context
import kotlinx.serialization.json.Json
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.AmaliaGamesDestinationReporting
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff.DefaultLogDataProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.bff.RecordThrowableInBffUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.reporting.crashlytics.RecordThrowableInCrashlyticsUsecase
import nl.garnolin.mcdpg.amalia.destination.games.data.serializer.JsonProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Factories here build a new instance on every resolution, so none of these reporting objects
 * keeps state between injections.
 */
internal val reportingModule =
    module {
        factoryOf(::RecordThrowableInCrashlyticsUsecase)
        // Both constructor arguments resolve by type, so each needs exactly one matching binding
        // in the graph or resolution fails at runtime.
        factory<RecordThrowableInBffUsecase> { RecordThrowableInBffUsecase(get(), get()) }
        factory<AmaliaGamesDestinationReporting> { AmaliaGamesDestinationReporting(get(), get()) }

        factory<DefaultLogDataProvider> { DefaultLogDataProvider(context = get<Context>()) }
    }

internal val serializerModule =
    module {
        // Kept as a single so every injected Json comes from the same provider instance.
        single { JsonProvider() }
        // Consumers must ask for Json with this qualifier; an unqualified get<Json>() will not
        // match this binding.
        factory<Json>(AmaliaKoinQualifierGamesDestinationData.json) { get<JsonProvider>().json }
    }
