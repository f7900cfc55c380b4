package nl.garnolin.mcdpg.amalia.destination.games.player

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.destination.games.player.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.destination.games.player.di.gamesDestinationPlayerModules
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

import org.koin.core.module.Module

/**
 * Module definition for the games destination player module.
 *
 * @param themesData The themes data for styling the UI.
 * @param legacyGigyaUserIdProvider Provides the legacy user id that is passed to games as a start parameter, if any.
 * @param propertiesBuilder Additional properties needed to set up the module.
 */
public class AmaliaDestinationGamesPlayerModule(
    private val themesData: MCDPGGameDestinationPlayerThemesData,
    internal val legacyGigyaUserIdProvider: () -> String?,
    propertiesBuilder: AmaliaDestinationGamesPlayerSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaDestinationGamesPlayerSettings>(
    settings = AmaliaDestinationGamesPlayerSettings.Builder(themesData = themesData)
        .apply(propertiesBuilder)
        .build()
) {

    /**
     * The Koin definitions are a shared list, so every instance of this module returns the same
     * definitions.
     */
    override fun provideKoinModules(): List<Module> = gamesDestinationPlayerModules

    /**
     * The set of modules that must also be registered comes from generated code rather than being
     * listed by hand here.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun onRegistered() {
        // No additional initialization required here.
    }

    /**
     * No setup is needed at install time because all wiring happens through the Koin modules.
     */
    override fun install(context: Context) {
        // No additional installation required here.
    }
}
