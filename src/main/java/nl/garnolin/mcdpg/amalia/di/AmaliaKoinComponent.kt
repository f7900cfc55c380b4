package nl.garnolin.mcdpg.amalia.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * [KoinComponent] that injects the DI implementation from [AmaliaKoinApplicationProvider].
 */
public interface AmaliaKoinComponent : KoinComponent {
    /**
     * Gets Koin instance from an abstraction using [AmaliaKoinApplicationProvider].
     */
    override fun getKoin(): Koin = AmaliaKoinApplicationProvider.require().koin
}
