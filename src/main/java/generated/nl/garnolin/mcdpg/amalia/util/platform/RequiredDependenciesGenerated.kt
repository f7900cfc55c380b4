/*
 * Holds a one-entry set naming only the Kotlin utility module class, kept in a single object.
 */
package generated.nl.garnolin.mcdpg.amalia.util.platform

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

object RequiredDependenciesGenerated {

    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaUtilKotlinModule::class
    )
}
