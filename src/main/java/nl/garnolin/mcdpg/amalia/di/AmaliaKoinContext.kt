/*
 * Holds one lazily created, process-wide Koin application for Amalia. getInstance returns the
 * shared instance, and start must be called exactly once to build the application from the context
 * and logger. Only after that can load add modules; calling load first, or start twice, throws
 * AmaliaInstallationException.
 */
package nl.garnolin.mcdpg.amalia.di

import android.content.Context
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInstallationException
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

internal class AmaliaKoinContext private constructor() {
    var koinApplication: KoinApplication? = null
        private set

    fun start(context: Context, logger: Logger) {
        if (koinApplication != null) {
            throw AmaliaInstallationException("AmaliaKoinWrapper has already been started")
        }
        koinApplication = koinApplication {
            // Takes the application context so the container never holds on to a short-lived
            // context passed in by the caller.
            androidContext(context.applicationContext)
            logger(logger)
        }
    }

    fun requireKoin(purpose: String): Koin {
        return koinApplication?.koin
            ?: throw AmaliaInstallationException(
                "AmaliaKoinContext has not been started. " +
                    "It must be started before: $purpose"
            )
    }

    fun load(modules: List<Module>) {
        requireKoin("Load modules").loadModules(modules)
    }

    companion object {
        @Volatile
        private var INSTANCE: AmaliaKoinContext? = null

        val instance: AmaliaKoinContext
            @JvmName("instance") get() = getInstance()

        fun getInstance(): AmaliaKoinContext {
            // The volatile read skips the lock once the instance is set, and the second check
            // inside synchronized stops two threads from creating separate instances.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: AmaliaKoinContext().also {
                    INSTANCE = it
                }
            }
        }
    }
}
