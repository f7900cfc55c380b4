/*
 * Contributes the core mapping definitions to Koin and reports its required modules from a
 * generated set. Its register and install hooks do nothing.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.modern.core.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.core.di.playerModernCoreModules
import org.koin.core.module.Module

/**
 * The parts every modern player shares: the playback exception and history mappers.
 */
class AmaliaPlayerModernCoreModule(settingsBuilder: AmaliaPlayerModernCoreSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPlayerModernCoreSettings>(AmaliaPlayerModernCoreSettings.Builder().apply(settingsBuilder).build()) {

    /**
     * Nothing happens on registration or install; the module only supplies Koin definitions.
     */
    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    override fun provideKoinModules(): List<Module> = playerModernCoreModules

    /**
     * Comes from generated code, not from a list kept in this class.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
