/*
 * Holds a read-only set of three module class references, AmaliaPersistenceModule and the two util
 * modules, in alphabetical order.
 */
package generated.nl.garnolin.mcdpg.amalia.media.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.persistence.AmaliaPersistenceModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import kotlin.reflect.KClass

public object RequiredDependenciesGenerated {
    /**
     * If an entry were listed twice, setOf would keep it only once.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaPersistenceModule::class,
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
