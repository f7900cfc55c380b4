/*
 * Process-wide map from a Java class to its factory, written through add.
 */
package nl.pellatix.common

import kotlin.reflect.KClass

/**
 * The registry of [ClassFactory]s, one per class, filled at application start.
 */
object ClassFactoryHolder {
    private val factories = mutableMapOf<Class<*>, ClassFactory<*>>()

    /** Registers [factory] for [clazz]; a later registration replaces an earlier one. */
    @Synchronized
    fun <T : Any> add(clazz: Class<T>, factory: ClassFactory<out T>) {
        factories[clazz] = factory
    }

    /**
     * Stores under clazz.java, so KClass and Class registrations share one key.
     */
    fun <T : Any> add(clazz: KClass<T>, factory: ClassFactory<out T>) = add(clazz.java, factory)
}
