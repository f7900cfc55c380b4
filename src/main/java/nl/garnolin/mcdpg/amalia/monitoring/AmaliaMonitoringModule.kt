/*
 * Plugs monitoring into the module lifecycle. Its settings come from running the caller's lambda
 * on a fresh Builder, its Koin modules come from getMonitoringModules, and its dependency set
 * comes from a generated list. Only onInstallationCompleted does any work: it resolves
 * AmaliaCrashlytics from Koin and runs its setup. Because of that, Koin must already be started
 * when that hook fires.
 */
package nl.garnolin.mcdpg.amalia.monitoring

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import generated.nl.garnolin.mcdpg.amalia.monitoring.RequiredDependenciesGenerated
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.monitoring.crashlytics.AmaliaCrashlytics
import nl.garnolin.mcdpg.amalia.monitoring.di.getMonitoringModules
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * The [AmaliaMonitoringModule] module includes monitoring related components.
 *
 * It utilizes [FirebaseCrashlytics] to pass along errors, breadcrumbs, and custom metadata to the Crashlytics service.
 *
 */
class AmaliaMonitoringModule(
    val crashlytics: () -> FirebaseCrashlytics?,
    settingsBuilder: AmaliaMonitoringSettings.Builder.() -> Unit
) : AmaliaModule<AmaliaMonitoringSettings>(
    AmaliaMonitoringSettings.Builder().also(settingsBuilder).build()
) {

    override fun provideKoinModules(): List<Module> = getMonitoringModules()

    override fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>> = RequiredDependenciesGenerated.modules

    override fun onRegistered() {
        // Do nothing
    }

    override fun onInstallationCompleted() {
        // The instance is taken from the root scope, not from a qualifier-named module scope.
        val crashlytics: AmaliaCrashlytics = AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .scopeRegistry.rootScope.get(clazz = AmaliaCrashlytics::class)
        crashlytics.setup()
    }

    override fun install(context: Context) {
        // Do nothing
    }
}
