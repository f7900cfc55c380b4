/*
 * Exposes a fixed, read-only set of ten module class references covering activity, monitoring,
 * player, podcast data and utility modules. The object builds the set once, on first access, and
 * the set holds class objects, not module instances.
 */
package generated.nl.garnolin.mcdpg.amalia.auth.core

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.common.activity.AmaliaCommonActivityModule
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

public object RequiredDependenciesGenerated {
    /**
     * The declared type accepts the class of any AmaliaModule subtype, whatever its type argument.
     * Because setOf drops repeats, a class listed twice would still count once.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(
            AmaliaCommonActivityModule::class, AmaliaMonitoringModule::class,
            AmaliaPlayerCommonModule::class, AmaliaPlayerModernAudioModule::class,
            AmaliaPlayerModernCoreModule::class, AmaliaPlayerModernModelModule::class,
            AmaliaPlayerModernTrackingModule::class, AmaliaPodcastDataModule::class,
            AmaliaUtilKotlinModule::class, AmaliaUtilPlatformModule::class,
        )
}
