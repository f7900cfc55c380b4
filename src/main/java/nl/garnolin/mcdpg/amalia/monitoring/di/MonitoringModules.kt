/*
 * Wires monitoring into Koin: the registered monitoring module and its settings, a single
 * Crashlytics wrapper and a log-based Monitor.
 */
package nl.garnolin.mcdpg.amalia.monitoring.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringSettings
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlyticsCustomKeyRegistry
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.monitoring.impl.LogMonitor
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaMonitoringModule> {
        // Resolved on first request, so a module that was never registered fails at that point
        // with the error below.
        get<AmaliaModuleRegistry>()[AmaliaMonitoringModule::class]
            ?: error("No module registered for ${AmaliaMonitoringModule::class}")
    }
    factory<AmaliaMonitoringSettings> { get<AmaliaMonitoringModule>().settings }
}

private val crashlyticsModule = module {
    factory { AmaliaCrashlyticsCustomKeyRegistry() }
    // The two get() calls resolve AmaliaCrashlytics's constructor arguments by type from this
    // graph. Because it is a single, it is built only once.
    single { AmaliaCrashlytics(get(), get()) }
}

private val monitorModule = module {
    // Every Monitor request gets the same LogMonitor.
    single<Monitor> { LogMonitor() }
}

/**
 * Returns a new list on each call, but the list always holds the same module objects.
 */
fun getMonitoringModules(): List<Module> = listOf(amaliaModule, crashlyticsModule, monitorModule)
