/*
 * Wires the client API into the Amalia module system: the caller's builder lambda is applied to a
 * fresh AmaliaClientSettings before the superclass receives it, and the Koin definitions and
 * required dependencies are handed over when asked for.
 */
package nl.garnolin.mcdpg.amalia.client.api

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.client.api.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.client.api.di.clientApiModules
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * [AmaliaModule] of the client API.
 */
public class AmaliaClientApiModule(
    propertiesBuilder: AmaliaClientSettings.() -> Unit
) : AmaliaModule<AmaliaClientSettings>(
    settings = AmaliaClientSettings()
        .apply(propertiesBuilder)
) {

    override fun provideKoinModules(): List<Module> = clientApiModules

    /**
     * The dependency set comes from generated code rather than being listed here.
     */
    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
        RequiredDependenciesGenerated.modules

    override fun install(context: Context) {
        // Nothing to be installed here
    }

    override fun onRegistered() {
        // Nothing to be done here
    }
}
