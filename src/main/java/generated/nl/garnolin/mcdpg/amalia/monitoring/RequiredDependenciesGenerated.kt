/*
 * Lists two module classes, AmaliaNetworkModule and AmaliaUtilPlatformModule, as a read-only set
 * in alphabetical order for the monitoring package.
 */
package generated.nl.garnolin.mcdpg.amalia.monitoring

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import kotlin.reflect.KClass

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaNetworkModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
