/*
 * Declares the game data Amalia module. Its settings come from running the caller's builder block
 * on a fresh AmaliaGameDataSettings.Builder, its Koin modules from getGameDataModules, and its
 * required dependencies from the generated RequiredDependenciesGenerated set. install and
 * onRegistered do nothing.
 */
package nl.garnolin.mcdpg.amalia.game.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.game.data.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.game.data.di.getGameDataModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

public class AmaliaGameDataModule(
    public val gameApiToken: String,
    propertiesBuilder: AmaliaGameDataSettings.Builder.() -> Unit

) : AmaliaModule<AmaliaGameDataSettings>(
    settings = AmaliaGameDataSettings.Builder().apply(propertiesBuilder)
        .build()
) {
    override fun provideKoinModules(): List<Module> {
        return getGameDataModules()
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }

    override fun install(context: Context) {
        // no op
    }

    override fun onRegistered() {
        // no op
    }
}
