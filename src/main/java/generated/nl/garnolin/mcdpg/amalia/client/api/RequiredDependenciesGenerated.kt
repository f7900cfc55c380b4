/*
 * Lists two module classes, the common data module and the player compat module, as a fixed set
 * read through the modules property.
 */
package generated.nl.garnolin.mcdpg.amalia.client.api

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(AmaliaCommonDataModule::class, AmaliaPlayerCompatModule::class)
}
