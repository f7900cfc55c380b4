/*
 * Reads the Koin application held by the AmaliaKoinContext singleton: get yields null before it is
 * started, while require throws AmaliaInstallationException instead.
 */
package nl.garnolin.mcdpg.amalia.di

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaInstallationException
import org.koin.core.KoinApplication

/**
 * Abstraction over how the KoinApplication is retrieved.
 */
public object AmaliaKoinApplicationProvider {
    public fun get(): KoinApplication? = AmaliaKoinContext.getInstance().koinApplication

    public fun require(): KoinApplication {
        return get() ?: throw AmaliaInstallationException("AmaliaKoinContext is not started")
    }
}
