/*
 * Holds a one-element set naming AmaliaUtilPlatformModule, the sole module class this package
 * lists.
 */
package generated.nl.garnolin.mcdpg.amalia.common.activity

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(AmaliaUtilPlatformModule::class)
}
