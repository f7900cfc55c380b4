/*
 * Plugs the model types into the SDK module system. Settings come from the DSL builder, the
 * lifecycle hooks do nothing, and required modules come from generated code.
 */
package nl.garnolin.mcdpg.amalia.player.modern.model

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.player.modern.model.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Holds only the playable, state and progress types of the modern players; it has no Koin
 * definitions.
 */
class AmaliaPlayerModernModelModule(settingsBuilder: AmaliaPlayerModernModelSettings.Builder.() -> Unit) :
    AmaliaModule<AmaliaPlayerModernModelSettings>(AmaliaPlayerModernModelSettings.Builder().apply(settingsBuilder).build()) {

    override fun onRegistered() {
    }

    override fun install(context: Context) {
    }

    /**
     * An empty list, so registering this module adds nothing to Koin.
     */
    override fun provideKoinModules(): List<Module> = emptyList()

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules
}
