/*
 * Holds a fixed set of six module class references in a single object property. Nothing here
 * creates or loads a module, so any caller gets only KClass values to act on.
 */
package generated.nl.garnolin.mcdpg.amalia.podcast.data

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.media.data.AmaliaMediaDataModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule

object RequiredDependenciesGenerated {

    /**
     * The entries are class references, not instances, so building this read-only set runs no
     * module code.
     */
    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaMediaDataModule::class,
        AmaliaNetworkModule::class,
        AmaliaPlayerCommonModule::class,
        AmaliaPlayerModernAudioModule::class,
        AmaliaPlayerModernModelModule::class,
        AmaliaUtilKotlinModule::class
    )
}
