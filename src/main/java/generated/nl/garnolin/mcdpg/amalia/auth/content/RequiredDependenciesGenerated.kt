/*
 * Publishes a one-element set naming the AmaliaAuthCoreModule class as this package's single
 * listed module.
 */
package generated.nl.garnolin.mcdpg.amalia.auth.content

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(AmaliaAuthCoreModule::class)
}
