/*
 * Exposes an empty module set, so any iteration over it does nothing.
 */
package generated.nl.garnolin.mcdpg.amalia.util.kotlin

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

object RequiredDependenciesGenerated {

    val modules: Set<KClass<out AmaliaModule<*>>> = emptySet()
}
