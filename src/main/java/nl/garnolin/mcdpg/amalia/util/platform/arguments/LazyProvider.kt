/*
 * The `by` keyword calls provideDelegate once per property, and the returned Lazy gives the value
 * on first read.
 */
package nl.garnolin.mcdpg.amalia.util.platform.arguments

import kotlin.Lazy
import kotlin.reflect.KProperty

interface LazyProvider<A, T> {
    operator fun provideDelegate(thisRef: A, prop: KProperty<*>): Lazy<T>
}
