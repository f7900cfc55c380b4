/*
 * The failure side of Res: the success-side operations pass the held failure on unchanged, while
 * the failure-side operations apply their function to it.
 */
package com.pellatix.temptationsdk.base

/**
 * Failed result of operation.
 */
data class Error<out A, out B>(val value: B) : Res<A, B>() {

    override fun <C> map(mapping: (A) -> C): Res<C, B> = Error(value)

    override fun <C> flatMap(mapping: (A) -> Res<C, @UnsafeVariance B>): Res<C, B> = Error(value)

    /**
     * Only the failure's type changes; the result is still an Error.
     */
    override fun <C> mapFailure(mapping: (B) -> C): Res<A, C> = Error(mapping(value))

    /**
     * Unlike mapFailure, the Res comes straight from mapping, so it can turn the failure into an
     * OK.
     */
    override fun <C> flatMapFailure(mapping: (B) -> Res<@UnsafeVariance A, C>): Res<A, C> = mapping(value)

    override fun orElse(other: @UnsafeVariance A): A = other

    override fun orElse(function: (B) -> @UnsafeVariance A): A = function(value)
}

/**
 * The held value, or what [onError] gives for the failure; onError may also leave the caller with
 * a return.
 */
inline fun <A, B> Res<A, B>.coError(onError: (B) -> A): A = when (this) {
    is OK -> value
    is Error -> onError(value)
}
