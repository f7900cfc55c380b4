/*
 * Lists three module classes (assets, common compose and platform utilities) in one read-only set
 * exposed by a singleton object.
 */
package generated.nl.garnolin.mcdpg.amalia.destination.common.ui

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.common.compose.AmaliaCommonComposeModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
    /**
     * Assets and platform utilities also appear in the common compose package's own set.
     */
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(AmaliaAssetsModule::class, AmaliaCommonComposeModule::class, AmaliaUtilPlatformModule::class)
}
