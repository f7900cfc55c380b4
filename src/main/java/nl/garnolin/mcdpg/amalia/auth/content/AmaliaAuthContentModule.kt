/*
 * Defines the auth content module for the Amalia module system. The constructor runs the caller's
 * settings lambda on a new builder and passes the built settings to the AmaliaModule base. The
 * module supplies its Koin definitions and the generated set of required module classes, and has
 * no install or registration work.
 */
package nl.garnolin.mcdpg.amalia.auth.content

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.auth.content.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.auth.content.di.authContentModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

import org.koin.core.module.Module

/**
 * The settings lambda runs once, here at construction, and the resulting settings are what the DI
 * factory later hands out.
 */
public class AmaliaAuthContentModule(settingsBuilder: AmaliaAuthContentSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaAuthContentSettings>(AmaliaAuthContentSettings.Builder().apply(settingsBuilder).build()) {
    override fun provideKoinModules(): List<Module> = authContentModules

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    /**
     * Installing and registering do nothing, so this module's only effect comes through its Koin
     * definitions.
     */
    override fun install(context: Context) {
        // no impl
    }

    override fun onRegistered() {
        // no impl
    }
}
