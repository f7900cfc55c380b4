/*
 * Plugs the player common settings and dependency injection definitions into the Amalia module
 * system. The constructor runs the caller's lambda on a fresh settings builder and passes the
 * built settings to the base class.
 */
package nl.garnolin.mcdpg.amalia.player.common

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.common.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.di.playerCommonModules
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Amalia player module containing common functions / properties for players.
 */
public class AmaliaPlayerCommonModule public constructor(
    settingsBuilder: AmaliaPlayerCommonSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerCommonSettings>(
    settings = AmaliaPlayerCommonSettings.Builder()
        .apply(settingsBuilder)
        .build(),
) {
    /**
     * Registration needs no extra work here; the body is empty.
     */
    override fun onRegistered() { }

    /**
     * The set of modules this one depends on comes from a generated class.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun provideKoinModules(): List<Module> =
        playerCommonModules

    override fun install(context: Context) { }
}
