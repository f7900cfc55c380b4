/*
 * Holds a singleton object whose read-only set has exactly one entry, the AmaliaPlayerCommonModule
 * class reference.
 */
package generated.nl.garnolin.mcdpg.amalia.player.modern.model

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule

public object RequiredDependenciesGenerated {
  public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
    AmaliaPlayerCommonModule::class,
  )
}
