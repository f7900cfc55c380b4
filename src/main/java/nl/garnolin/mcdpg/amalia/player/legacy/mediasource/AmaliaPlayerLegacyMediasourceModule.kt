/*
 * Registers the legacy media source feature as an Amalia module. The constructor applies the
 * caller's DSL lambda to a fresh settings builder and hands the built settings to the base class.
 * Koin definitions come from playerLegacyMediaSourceModules, and the dependency set comes from
 * generated code.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.legacy.mediasource.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.di.playerLegacyMediaSourceModules
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Provides MediaSource and MediaSourceFactories for Legacy.
 */
public class AmaliaPlayerLegacyMediasourceModule(
    settingsBuilder: AmaliaPlayerLegacyMediasourceSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPlayerLegacyMediasourceSettings>(
    AmaliaPlayerLegacyMediasourceSettings.Builder()
        .apply(settingsBuilder)
        .build()
) {

    override fun provideKoinModules(): List<Module> {
        return playerLegacyMediaSourceModules
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun onRegistered() {
        // No-op
    }

    /**
     * Neither lifecycle hook does any work, so the module contributes only its Koin definitions.
     */
    override fun install(context: Context) {
        // No-op
    }
}
