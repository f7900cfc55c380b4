/*
 * Registers the Games Destination data layer as an Amalia module. The constructor runs the
 * caller's settings block on a fresh Builder and passes the built settings to the base class. Koin
 * modules and required dependencies come from shared lists rather than being declared in this
 * class.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data

import android.content.Context
import generated.nl.garnolin.mcdpg.amalia.destination.games.data.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.destination.games.data.di.gamesDestinationDataModule
import nl.garnolin.mcdpg.amalia.destination.games.data.network.client.environment.BffEnvironment
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * [AmaliaModule] for the Games Destination data layer.
 */
public class AmaliaDestinationGamesDataModule(
    val bffEnvironment: BffEnvironment,
    settingsBuilder: AmaliaDestinationGamesDataSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaDestinationGamesDataSettings>(
        AmaliaDestinationGamesDataSettings.Builder().apply(settingsBuilder).build(),
    ) {
        override fun install(context: Context) {
        }

        override fun onRegistered() {
        }

        override fun provideKoinModules(): List<Module> = gamesDestinationDataModule

        /**
         * Returns the set held by RequiredDependenciesGenerated, so dependencies are listed there,
         * not here.
         */
        override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> =
            RequiredDependenciesGenerated.modules
    }
