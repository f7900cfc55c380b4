/*
 * Registers persistence as an Amalia module. The constructor applies the caller's lambda to a new
 * settings builder and hands the built settings to the base class. Required dependencies come from
 * a generated set, and Koin bindings come from persistenceModules. The install and registration
 * hooks do no work here.
 */
package nl.garnolin.mcdpg.amalia.persistence

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.persistence.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.persistence.di.persistenceModules

import org.koin.core.module.Module

/**
 * Module that provides data persistence capabilities to the Amalia SDK.
 *
 * @param settingsBuilder Configuration for persistence functionality
 */
class AmaliaPersistenceModule(
    settingsBuilder: AmaliaPersistenceSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPersistenceSettings>(
    settings = AmaliaPersistenceSettings.Builder()
        .also(settingsBuilder)
        .build()
) {

    /**
     * Returns the generated set as it is, with nothing added or filtered here.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun provideKoinModules(): List<Module> = persistenceModules

    override fun install(context: Context) {}

    override fun onRegistered() {}
}
