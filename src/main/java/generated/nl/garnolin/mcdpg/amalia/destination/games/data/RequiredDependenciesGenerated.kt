/*
 * Declares the Amalia modules this package's module requires, as KClass values typed to
 * AmaliaModule subclasses so only module classes fit.
 */
package generated.nl.garnolin.mcdpg.amalia.destination.games.data

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The modules this module needs installed beside it.
 */
public object RequiredDependenciesGenerated {
    /**
     * It names no other destination module, so it sits at the bottom of the games modules' chain.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaMonitoringModule::class,
        AmaliaNetworkModule::class,
        AmaliaPersistenceModule::class,
        AmaliaPushProviderModule::class,
        AmaliaUtilKotlinModule::class,
    )
}
