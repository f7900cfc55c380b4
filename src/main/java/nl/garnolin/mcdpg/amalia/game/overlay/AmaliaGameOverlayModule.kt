/*
 * Registers the game overlay as an AmaliaModule. Its settings are built once at construction by
 * running the caller's lambda on a fresh builder. Its dependencies come from a generated set, and
 * gameOverlayModules supplies its Koin bindings. Neither install nor onRegistered does any work.
 */
package nl.garnolin.mcdpg.amalia.game.overlay

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.game.overlay.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.game.overlay.di.gameOverlayModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The [AmaliaModule] for the game overlay
 */
class AmaliaGameOverlayModule(
    propertiesBuilder: AmaliaGameOverlaySettings.Builder.() -> Unit
) : AmaliaModule<AmaliaGameOverlaySettings>(
    settings = AmaliaGameOverlaySettings.Builder()
        .apply(propertiesBuilder)
        .build()
) {

    /**
     * The required module set is read from generated code, not listed by hand.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun provideKoinModules(): List<Module> = gameOverlayModules

    override fun install(context: Context) {
        // Nothing needs to be installed
    }

    override fun onRegistered() {
        // Nothing needs to happen after registration
    }
}
