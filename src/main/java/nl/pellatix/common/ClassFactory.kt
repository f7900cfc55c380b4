/*
 * Single-method factory type, so a lambda taking a Context can implement it.
 */
package nl.pellatix.common

import android.content.Context

/**
 * Creates an instance of [T] for modules that cannot be injected; registered in [ClassFactoryHolder].
 */
fun interface ClassFactory<T> {
    fun create(context: Context): T
}
