/*
 * Declares an empty set: this package requires no other module classes.
 */
package generated.nl.garnolin.mcdpg.amalia.assets

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

object RequiredDependenciesGenerated {

    val modules: Set<KClass<out AmaliaModule<*>>> = emptySet()
}
