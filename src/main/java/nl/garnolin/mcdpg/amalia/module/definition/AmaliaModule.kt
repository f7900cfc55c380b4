package nl.garnolin.mcdpg.amalia.module.definition

import android.content.Context
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * The AmaliaModule defines a reusable building block for a part of a player.
 * Building a player is done by combining multiple modules together, for example;
 * a cast button, a volume button, and a media router button can be added to the top bar of your
 * player view.
 *
 * @constructor the constructor for a [AmaliaModule], which will get called by the invoker function
 * @param settings the settings for this module, an [AmaliaModuleSettings] implementation.
 */
abstract class AmaliaModule<PropsType : AmaliaModuleSettings>(val settings: PropsType) {

    /**
     * The koin modules which are active while this player module is in use.
     *
     * The Modules is completely unaware of the underlying technology used for the UI and/or logic
     * in the module, all security and such is in place to prevent accidentally linking stuff
     * to other data sources or players.
     *
     * Even though some modules may require the use of Amalias internal player, the use of this
     * is completely controlled. Keep in mind that when migrating players, the use of the internal
     * Amalia player will be restricted
     *
     * @return a list of KoinModules
     */
    abstract fun provideKoinModules(): List<Module>

    /**
     * AmaliaModules are able to depend on each other. If you create a module which requires
     * other dependencies. Amalia will provision the use of this module accordingly.
     *
     * If the module has any dependencies, Amalia will add those if they are not provided within
     * i.e., [Amalia.with]
     *
     * @return a Set of modules required by
     */
    abstract fun requiredDependencies(): Set<KClass<out AmaliaModule<*>>>

    /**
     * The Amalia Lifecycle will call this method when the Module is registered,
     * while this should always be the behavior and is therefor called from an internal class,
     * the module is able to opt-out. It is not recommended to do so.
     *
     * At this point all dependencies are registered.
     */
    abstract fun onRegistered()

    /**
     * The Amalia Lifecycle will call this method when the internal context has received its value
     *
     * At this point you can use [AmaliaKoinContext.instance] to inject koin instances.
     */
    open fun onInstallationCompleted() {
        // Do nothing
    }

    /**
     * Installs the internal context and retrieves the value to be used inside your module.
     * This is only necessary if you need access to the [Context] in your module
     */
    abstract fun install(context: Context)
}
