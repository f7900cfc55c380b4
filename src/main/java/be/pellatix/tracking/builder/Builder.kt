/*
 * A single-method conversion contract from a parameter of type P to a result of type R.
 */
package be.pellatix.tracking.builder

/**
 * Turns one value into another, e.g. Tag Manager parameters into a tracking event.
 */
interface Builder<P, R> {
    fun build(param: P): R
}
