package nl.garnolin.mcdpg.amalia.destination.games

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.destination.games.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.destination.games.di.gamesDestinationModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Represents the Amalia Destination Games module, defining the necessary
 * configurations and services for integrating games destination support within the Amalia framework.
 *
 * This module extends [AmaliaModule] and requires [AmaliaDestinationGamesSettings]
 * to handle specific destination game configurations.
 *
 * @param themes The themes used by the games destination.
 * @param settingsBuilder Configures the [AmaliaDestinationGamesSettings] of this module.
 */
class AmaliaDestinationGamesModule(
    themes: MCDPGGamesDestinationThemes,
    settingsBuilder: AmaliaDestinationGamesSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaDestinationGamesSettings>(
    settings = AmaliaDestinationGamesSettings.Builder(themes).apply(settingsBuilder).build()
) {

    /**
     * Provides the Koin modules specific to the games destination within the Amalia framework.
     *
     * @return A list of Koin modules for dependency injection.
     */
    override fun provideKoinModules(): List<Module> {
        // The games destination's Koin definitions are supplied only through this list, so
        // anything left out of it cannot be resolved by the injected destination classes. Settings
        // are built once in the constructor, so the themes and launchers are fixed for the
        // lifetime of this module. Registration and installation do nothing here.
        return gamesDestinationModules
    }

    /**
     * Specifies the required dependencies for the games destination module.
     *
     * This function identifies the modules that are necessary for the
     * games destination module to function correctly. Dependencies are generated
     * and included through [RequiredDependenciesGenerated.modules].
     *
     * @return A set of [KClass] objects representing the required modules.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    /**
     * Method to handle module registration lifecycle events.
     * This function does not perform any operations.
     */
    override fun onRegistered() = Unit

    /**
     * Installs the module during the initialization process.
     *
     * This module needs no installation steps, so nothing is done here.
     *
     * @param context The application context used for module installation.
     */
    override fun install(context: Context) = Unit
}
