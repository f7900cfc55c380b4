/*
 * Declares the Amalia modules needed by this package's module as a set of module classes.
 */
package generated.nl.garnolin.mcdpg.amalia.destination.games.player

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.game.player.AmaliaGamePlayerModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The modules this module needs installed beside it.
 */
public object RequiredDependenciesGenerated {
    /**
     * It includes the games data module, so that module must be present wherever this one is; the
     * order of the set means nothing.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaAssetsModule::class,
        AmaliaAuthCoreModule::class,
        AmaliaDestinationGamesDataModule::class,
        AmaliaGamePlayerModule::class,
        AmaliaUtilKotlinModule::class,
    )
}
