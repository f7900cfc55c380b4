/*
 * Registers the player compat feature as an Amalia module, taking its Koin modules from
 * playerCompatModules and its required modules from a generated set, while its registration and
 * install hooks do nothing.
 */
package nl.garnolin.mcdpg.amalia.player.compat

import android.content.Context

import generated.nl.garnolin.mcdpg.amalia.player.compat.RequiredDependenciesGenerated

import kotlin.reflect.KClass

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.compat.di.playerCompatModules

import org.koin.core.module.Module

/**
 * The caller's lambda configures a fresh settings builder, and the builder's build result goes to
 * the base class.
 */
class AmaliaPlayerCompatModule(
    settingsBuilder: AmaliaPlayerCompatSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaPlayerCompatSettings>(AmaliaPlayerCompatSettings.Builder().apply(settingsBuilder).build()) {
    override fun provideKoinModules(): List<Module> {
        return playerCompatModules
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }

    override fun onRegistered() {}

    override fun install(context: Context) {}
}
