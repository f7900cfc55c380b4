/*
 * Holds a one-entry read-only set naming only AmaliaUtilKotlinModule, as a class reference, for
 * the network package.
 */
package generated.nl.garnolin.mcdpg.amalia.network

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import kotlin.reflect.KClass

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaUtilKotlinModule::class,
    )
}
