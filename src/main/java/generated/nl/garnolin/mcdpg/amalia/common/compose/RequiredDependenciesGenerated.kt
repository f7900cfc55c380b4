/*
 * Lists three module classes (assets, network and platform utilities) in one read-only set that
 * the object exposes.
 */
package generated.nl.garnolin.mcdpg.amalia.common.compose

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.network.AmaliaNetworkModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
    /**
     * setOf keeps insertion order, so iteration yields assets, then network, then platform
     * utilities.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(
            AmaliaAssetsModule::class,
            AmaliaNetworkModule::class,
            AmaliaUtilPlatformModule::class,
        )
}
