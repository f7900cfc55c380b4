/*
 * Plugs the video UI into the module system. The constructor applies the caller's DSL block to a
 * fresh settings builder and passes the built settings to the base class. Koin modules come from
 * getVideoUiModules, and required modules come from a generated set.
 */
package nl.garnolin.mcdpg.amalia.video.ui

import android.content.Context
import android.content.Intent

import generated.nl.garnolin.mcdpg.amalia.video.ui.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.compat.router.AmaliaRouter
import nl.garnolin.mcdpg.amalia.video.ui.di.getVideoUiModules
import nl.garnolin.mcdpg.amalia.video.ui.view.fullscreen.MCDPGFullscreenVideoActivity

import org.koin.core.module.Module

class AmaliaVideoUiModule internal constructor(
    settingsBuilder: AmaliaVideoUiSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaVideoUiSettings>(
    AmaliaVideoUiSettings.Builder().apply(settingsBuilder).build(),
) {
    override fun install(context: Context) {
        // On install, the router gets a creator that turns a given context into an Intent for the
        // fullscreen video activity.
        AmaliaRouter.setFullscreenIntentCreator {
            Intent(
                it,
                MCDPGFullscreenVideoActivity::class.java,
            )
        }
    }

    override fun provideKoinModules(): List<Module> = getVideoUiModules()

    /**
     * Nothing needs to happen on registration.
     */
    override fun onRegistered() {
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
