/*
 * Declares a module whose settings come from running the caller's lambda on a fresh settings
 * builder and then building it. The framework gets its Koin module list from
 * playerModernVideoModules and its required module classes from the generated dependency set.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.modern.video.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.video.di.playerModernVideoModules
import org.koin.core.module.Module

class AmaliaPlayerModernVideoModule(settingsBuilder: AmaliaPlayerModernVideoSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPlayerModernVideoSettings>(AmaliaPlayerModernVideoSettings.Builder().apply(settingsBuilder).build()) {
    override fun provideKoinModules(): List<Module> {
        return playerModernVideoModules
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }
}
