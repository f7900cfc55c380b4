/*
 * Lists three module classes, assets plus the Kotlin and platform utility modules, in a read-only
 * set held by a singleton object.
 */
package generated.nl.garnolin.mcdpg.amalia.common.view

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.assets.AmaliaAssetsModule
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.util.kotlin.AmaliaUtilKotlinModule
import nl.garnolin.mcdpg.amalia.util.platform.AmaliaUtilPlatformModule

public object RequiredDependenciesGenerated {
    public val modules: Set<KClass<out AmaliaModule<*>>> =
        setOf(AmaliaAssetsModule::class, AmaliaUtilKotlinModule::class, AmaliaUtilPlatformModule::class)
}
