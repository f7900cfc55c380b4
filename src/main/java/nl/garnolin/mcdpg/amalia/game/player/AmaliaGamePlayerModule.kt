/*
 * Defines the game player module: its settings come from running the caller's builder lambda on a
 * fresh Builder, it contributes the game UI Koin modules, and its required dependencies come from
 * a generated set. Installation and registration do nothing here.
 */
package nl.garnolin.mcdpg.amalia.game.player

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.game.player.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.game.player.di.gameUiModules
import nl.garnolin.mcdpg.amalia.game.player.router.MCDPGGameLinkRouter
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * The link router may be null, and it is visible only inside this module.
 */
public class AmaliaGamePlayerModule(internal val linkRouter: MCDPGGameLinkRouter?, propertiesBuilder: AmaliaGamePlayerSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaGamePlayerSettings>(AmaliaGamePlayerSettings.Builder().apply(propertiesBuilder).build()) {

    override fun provideKoinModules(): List<Module> =
        gameUiModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun install(context: Context) {
        // not needed
    }

    override fun onRegistered() {
        // no action needed
    }
}
