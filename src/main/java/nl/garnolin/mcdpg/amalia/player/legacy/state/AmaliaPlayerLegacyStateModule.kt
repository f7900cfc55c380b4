/*
 * Registers the legacy player state feature as a module. The constructor runs the caller's lambda
 * on a fresh settings builder and builds the settings before handing them to the parent. The
 * module supplies its Koin modules and its generated dependency set.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.legacy.state.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.di.playerLegacyStateModules

class AmaliaPlayerLegacyStateModule(
    settingsBuilder: AmaliaPlayerLegacyStateSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPlayerLegacyStateSettings>(
    settings = AmaliaPlayerLegacyStateSettings.Builder()
        .apply(settingsBuilder)
        .build()
) {
    override fun provideKoinModules() = playerLegacyStateModules
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    /**
     * Both hooks return Unit without doing any work, so nothing runs at install or registration
     * time.
     */
    override fun install(context: Context) = Unit
    override fun onRegistered() = Unit
}
