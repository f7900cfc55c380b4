/*
 * Holds, for the game.player package, a singleton with a read-only set of ten module class
 * references, listed in alphabetical order of class name.
 */
package generated.nl.garnolin.mcdpg.amalia.game.player

import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.common.view.AmaliaCommonViewModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.common.AmaliaPlayerCommonModule
import nl.garnolin.mcdpg.amalia.player.compat.AmaliaPlayerCompatModule
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.AmaliaPlayerLegacyMediasourceModule
import nl.garnolin.mcdpg.amalia.player.legacy.state.AmaliaPlayerLegacyStateModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import kotlin.reflect.KClass

/**
 * As a Kotlin object, its single instance and the set it holds are built once, on first access,
 * and every later read returns that same set.
 */
public object RequiredDependenciesGenerated {
    /**
     * The out projection accepts any class that extends AmaliaModule with any type argument, and
     * setOf keeps the listed order when the set is iterated.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> = setOf(
        AmaliaAssetsModule::class,
        AmaliaCommonComposeModule::class,
        AmaliaCommonViewModule::class,
        AmaliaPlayerCommonModule::class,
        AmaliaPlayerCompatModule::class,
        AmaliaPlayerLegacyMediasourceModule::class,
        AmaliaPlayerLegacyStateModule::class,
        AmaliaUtilKotlinModule::class,
        AmaliaUtilPlatformModule::class,
        AmaliaVideoUiModule::class,
    )
}
