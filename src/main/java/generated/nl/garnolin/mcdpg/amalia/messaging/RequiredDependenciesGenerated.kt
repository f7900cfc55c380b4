/*
 * Exposes an empty module set, so this package's object lists no module classes.
 */
package generated.nl.garnolin.mcdpg.amalia.messaging

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import kotlin.reflect.KClass

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> = emptySet()
}
