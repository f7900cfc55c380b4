/*
 * A single read-only set of module class references, created once when the object is first
 * accessed and holding no other state.
 */
package generated.nl.garnolin.mcdpg.amalia.game.data

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The modules this module needs installed beside it.
 */
public object RequiredDependenciesGenerated {
    /**
     * Entries are types, not instances, so nothing is created or looked up here.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaNetworkModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
