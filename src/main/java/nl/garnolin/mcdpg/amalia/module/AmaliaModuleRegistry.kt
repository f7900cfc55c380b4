package nl.garnolin.mcdpg.amalia.module

import kotlin.reflect.KClass
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule

/**
 * The [AmaliaModuleRegistry] is a registry of all Amalia modules that are registered.
 */
public class AmaliaModuleRegistry {
    private val modules = mutableMapOf<KClass<out AmaliaModule<*>>, AmaliaModule<*>>()
    public var hasInstalledContainingRn: Boolean = false

    /**
     * Registers a new module, replacing any existing module of the same type.
     *
     * @param module The module to register
     */
    public fun registerReplace(module: AmaliaModule<*>) {
        // Keyed by the runtime class, so a subclass instance takes its own slot rather than
        // replacing its parent type's module.
        modules[module::class] = module
        // Called on every registration, including a replacement of an existing module of the same
        // type.
        module.onRegistered()
    }

    /**
     * Registers a new module, but only if the module has not been registered before.
     *
     * @param module The module to register
     */
    public fun registerOnce(module: AmaliaModule<*>) {
        // Only if we don't have this Type of Module registered already
        if (modules.containsKey(module::class)) {
            // The existing module stays, and onRegistered is not called again.
            return
        }
        registerReplace(module)
    }

    /**
     * Returns the module registered for the given type.
     *
     * @param clazz The type of module to get
     * @return The module registered for the given type, or null if no such module exists
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : AmaliaModule<*>> get(clazz: KClass<T>): T? {
        // Lookup needs the exact runtime class the module was registered under; a supertype key
        // returns null.
        return modules[clazz] as? T
    }
}
