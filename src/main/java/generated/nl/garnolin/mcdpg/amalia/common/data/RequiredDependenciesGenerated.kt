/*
 * Lists four module classes (monitoring, network, persistence and Kotlin utilities) as a fixed set
 * exposed through the object's modules property.
 */
package generated.nl.garnolin.mcdpg.amalia.common.data

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

public object RequiredDependenciesGenerated {
    /**
     * The property is typed as a read-only Set, so callers cannot add or remove entries through
     * this reference.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(
            AmaliaMonitoringModule::class, AmaliaNetworkModule::class,
            AmaliaPersistenceModule::class, AmaliaUtilKotlinModule::class,
        )
}
