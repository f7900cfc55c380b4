/*
 * Builds its settings once, by applying the caller's lambda to a new Builder, then hands out the
 * shared Koin definitions and the generated set of modules it depends on; install and registration
 * do nothing.
 */
package nl.garnolin.mcdpg.amalia.destination.common.ui

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.destination.common.ui.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.destination.common.ui.di.commonDestinationUiModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module

/**
 * Module for the common UI of destinations.
 *
 * @param settingsBuilder Settings builder
 */
public class AmaliaDestinationCommonUiModule(
    settingsBuilder: AmaliaDestinationCommonUiSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaDestinationCommonUiSettings>(
    settings = AmaliaDestinationCommonUiSettings.Builder()
        .apply(settingsBuilder)
        .build()
) {

    override fun provideKoinModules(): List<Module> {
        return commonDestinationUiModules
    }

    /**
     * Comes from the generated RequiredDependenciesGenerated object, not from a list kept by hand
     * in this class.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> {
        return RequiredDependenciesGenerated.modules
    }

    override fun install(context: Context) = Unit

    override fun onRegistered() = Unit
}
