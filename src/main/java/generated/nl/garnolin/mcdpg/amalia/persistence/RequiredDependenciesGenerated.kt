/*
 * A single constant with no entries, returned unchanged on every access, so callers can iterate it
 * without a null check.
 */
package generated.nl.garnolin.mcdpg.amalia.persistence

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The persistence module requires no other module.
 */
public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = emptySet()
}
