/*
 * Wraps a value so that each emission is a distinct instance.
 */
package nl.pellatix.edition.foundation.coroutines

internal class Event<T>(val value: T)
