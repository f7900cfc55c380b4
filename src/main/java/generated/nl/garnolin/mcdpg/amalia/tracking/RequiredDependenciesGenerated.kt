/*
 * Holds five module class references in one read-only set: network, two legacy player modules and
 * both utility modules. The object only exposes these KClass values and does not instantiate
 * anything.
 */
package generated.nl.garnolin.mcdpg.amalia.tracking

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

object RequiredDependenciesGenerated {

    /**
     * Entries are class literals, so no module code runs here.
     */
    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaNetworkModule::class,
        AmaliaPlayerLegacyMediasourceModule::class,
        AmaliaPlayerLegacyStateModule::class,
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class
    )
}
