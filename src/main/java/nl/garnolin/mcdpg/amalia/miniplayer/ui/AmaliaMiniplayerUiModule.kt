/*
 * Registers the miniplayer UI as an Amalia module. The constructor applies the caller's settings
 * lambda to a fresh Builder and hands the built settings to the base class. Its Koin modules and
 * required-module set come from imported definitions.
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.miniplayer.ui.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.miniplayer.ui.di.miniplayerModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

public class AmaliaMiniplayerUiModule(
    settingsBuilder: AmaliaMiniplayerUiSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaMiniplayerUiSettings>(
    AmaliaMiniplayerUiSettings.Builder().apply(settingsBuilder).build(),
) {
    /**
     * Both lifecycle hooks, registration and install, are intentionally empty.
     */
    override fun onRegistered() {
        // No-op
    }

    override fun provideKoinModules(): List<Module> = miniplayerModules

    /**
     * Required dependencies are read from a generated set of module classes.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun install(context: Context) {
        // No install tasks needed
    }
}
