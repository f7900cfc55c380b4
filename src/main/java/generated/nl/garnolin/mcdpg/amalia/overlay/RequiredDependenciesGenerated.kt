/*
 * Lists AmaliaCommonViewModule and AmaliaUtilPlatformModule for the overlay package as a read-only
 * set of class references, in alphabetical order.
 */
package generated.nl.garnolin.mcdpg.amalia.overlay

import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import kotlin.reflect.KClass

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaCommonViewModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
