/*
 * A result that holds either a success value or a failure value. map and flatMap transform the
 * success side, mapFailure and flatMapFailure transform the failure side, and orElse unwraps the
 * success value with a fallback.
 */
package com.pellatix.temptationsdk.base

/**
 * Container for keeping good result or failure.
 */

sealed class Res<out A, out B> {

    abstract fun <C> map(mapping: (A) -> C): Res<C, B>

    abstract fun <C> flatMap(mapping: (A) -> Res<C, @UnsafeVariance B>): Res<C, B>

    abstract fun <C> mapFailure(mapping: (B) -> C): Res<A, C>

    abstract fun <C> flatMapFailure(mapping: (B) -> Res<@UnsafeVariance A, C>): Res<A, C>

    abstract fun orElse(other: @UnsafeVariance A): A

    abstract fun orElse(function: (B) -> @UnsafeVariance A): A
}
