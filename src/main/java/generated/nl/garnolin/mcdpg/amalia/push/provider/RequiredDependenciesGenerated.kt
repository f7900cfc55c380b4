/*
 * Names just two module class references, the Kotlin and platform utility modules, in a read-only
 * set held by a single object.
 */
package generated.nl.garnolin.mcdpg.amalia.push.provider

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

object RequiredDependenciesGenerated {

    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class
    )
}
