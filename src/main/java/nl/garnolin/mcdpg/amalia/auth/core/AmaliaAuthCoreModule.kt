/*
 * Settings are built eagerly in the constructor by applying the caller's lambda to a fresh Builder
 * and passing the built value to AmaliaModule. Koin modules come from authModules, and the
 * dependency set comes from the matching object in the generated package. install and onRegistered
 * do nothing.
 */
package nl.garnolin.mcdpg.amalia.auth.core

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.auth.core.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.auth.core.di.authModules
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProvider
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * The authorisation module: the app's [authProvider] decides whether content may play, and the auth
 * gate runs the queued actions once it allows them.
 */
public class AmaliaAuthCoreModule(
    public val authProvider: MCDPGAuthProvider,
    settingsBuilder: AmaliaAuthCoreSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaAuthCoreSettings>(
    AmaliaAuthCoreSettings.Builder().apply(settingsBuilder).build()
) {
    /**
     * The same list instance is returned on every call.
     */
    override fun provideKoinModules(): List<Module> = authModules

    /**
     * Reads the set declared in this package's RequiredDependenciesGenerated object, as the other
     * modules' objects are read.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    /**
     * Nothing needs to happen at install time; setup is left to the Koin modules.
     */
    override fun install(context: Context) = Unit

    /**
     * No action is taken after registration either.
     */
    override fun onRegistered() = Unit
}
