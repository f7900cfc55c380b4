/*
 * Holds four module class references in one read-only set exposed by a single object: common data,
 * network, legacy media source and Kotlin utility.
 */
package generated.nl.garnolin.mcdpg.amalia.video.data

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.data.AmaliaCommonDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

object RequiredDependenciesGenerated {

    /**
     * Iteration order follows this listing, as setOf keeps insertion order.
     */
    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaCommonDataModule::class,
        AmaliaNetworkModule::class,
        AmaliaPlayerLegacyMediasourceModule::class,
        AmaliaUtilKotlinModule::class
    )
}
