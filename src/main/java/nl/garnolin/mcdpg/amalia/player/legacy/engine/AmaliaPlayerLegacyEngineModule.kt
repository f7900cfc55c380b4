/*
 * Registers the legacy player engine as an Amalia module. Its settings are built by applying the
 * caller's block to a fresh Builder at construction. It contributes the playerLegacyEngineModules
 * Koin definitions and a generated set of required modules. install rejects a
 * ConsentStringProvider whose reported version is below the minimum. When installation completes,
 * it resolves AdSettingsStateHolder from Koin and initializes it, so that definition must be
 * resolvable by then.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine

import android.content.Context
import be.pellatix.consentstringprovider.ConsentStringProvider
import generated.nl.garnolin.mcdpg.amalia.player.legacy.engine.RequiredDependenciesGenerated
import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaDependencyException
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.legacy.engine.ads.settings.AdSettingsStateHolder
import nl.garnolin.mcdpg.amalia.player.legacy.engine.di.playerLegacyEngineModules
import org.koin.core.component.get
import org.koin.core.module.Module

/**
 * Represents a GarnoLin Amalia Player Legacy Engine Module.
 *
 * @param settingsBuilder Your settings to configure your player is provided by a block.
 */
public class AmaliaPlayerLegacyEngineModule(
    settingsBuilder: AmaliaPlayerLegacyEngineSettings.Builder.() -> Unit,
) : AmaliaModule<AmaliaPlayerLegacyEngineSettings>(
    settings = AmaliaPlayerLegacyEngineSettings.Builder().apply(settingsBuilder).build(),
),
    AmaliaKoinComponent {

    override fun provideKoinModules(): List<Module> = playerLegacyEngineModules

    override fun install(context: Context) {
        val consentStringProviderVersion = ConsentStringProvider.getProviderVersion()
        // A reported version of 189 throws AmaliaDependencyException, while 190 or higher passes,
        // because the check is a strict less-than against MIN_CONSENT_STRING_PROVIDER_VERSION.
        if (consentStringProviderVersion < MIN_CONSENT_STRING_PROVIDER_VERSION) {
            throw AmaliaDependencyException(
                "ConsentStringProvider must be 1.9.0+ (190+), current version is: $consentStringProviderVersion",
            )
        }
    }

    override fun onRegistered() {
        // Nothing to do here
    }

    override fun onInstallationCompleted() {
        // Resolve the ad settings state holder from Koin and initialize it
        get<AdSettingsStateHolder>().init()
    }

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    public companion object {
        /**
         * Compared as a plain integer against ConsentStringProvider.getProviderVersion().
         */
        private const val MIN_CONSENT_STRING_PROVIDER_VERSION = 190
    }
}
