/*
 * A one-method conversion contract, contravariant in its input and covariant in its output.
 */
package be.pellatix.advertising.userprofile.builder

/**
 * Turns one input into one output.
 */
interface Builder<in I, out O> {
    fun build(param: I): O
}
