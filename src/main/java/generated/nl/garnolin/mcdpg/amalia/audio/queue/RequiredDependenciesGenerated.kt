/*
 * Declares the fixed, read-only set of module classes this package requires, held as KClass
 * references to AmaliaModule subtypes.
 */
package generated.nl.garnolin.mcdpg.amalia.audio.queue

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.audio.playback.AmaliaAudioPlaybackModule
import nl.garnolin.mcdpg.amalia.auth.content.AmaliaAuthContentModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.AmaliaMonitoringModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.core.AmaliaPlayerModernCoreModule
import nl.garnolin.mcdpg.amalia.player.modern.model.AmaliaPlayerModernModelModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingModule
import nl.garnolin.mcdpg.amalia.podcast.data.AmaliaPodcastDataModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

object RequiredDependenciesGenerated {

    /**
     * Twelve classes are listed, and AmaliaAudioPlaybackModule comes first. Compared with the
     * playback package's set, this one drops Assets, the two Common modules, MediaData, Overlay
     * and Tracking. setOf keeps this listed order for iteration and stores a repeated entry only
     * once.
     */
    val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaAudioPlaybackModule::class,
        AmaliaAuthContentModule::class,
        AmaliaAuthCoreModule::class,
        AmaliaMonitoringModule::class,
        AmaliaPlayerCommonModule::class,
        AmaliaPlayerModernAudioModule::class,
        AmaliaPlayerModernCoreModule::class,
        AmaliaPlayerModernModelModule::class,
        AmaliaPlayerModernTrackingModule::class,
        AmaliaPodcastDataModule::class,
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class,
    )
}
