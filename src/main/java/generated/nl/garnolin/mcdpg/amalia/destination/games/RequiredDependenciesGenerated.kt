/*
 * Declares, as a set of KClass values, the Amalia modules that this package's module requires;
 * being a set, its order carries no meaning and a repeated entry counts once.
 */
package generated.nl.garnolin.mcdpg.amalia.destination.games

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.destination.common.ui.AmaliaDestinationCommonUiModule
import nl.garnolin.mcdpg.amalia.destination.games.data.AmaliaDestinationGamesDataModule
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The modules this module needs installed beside it.
 */
public object RequiredDependenciesGenerated {
    /**
     * Lists direct needs only; the data and player modules named here declare their own needs in
     * the same form.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaAssetsModule::class,
        AmaliaCommonComposeModule::class,
        AmaliaDestinationCommonUiModule::class,
        AmaliaDestinationGamesDataModule::class,
        AmaliaDestinationGamesPlayerModule::class,
        AmaliaUtilKotlinModule::class,
    )
}
