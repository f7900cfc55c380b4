/*
 * The success side of Res: its mapping functions act on the held value. The failure-side
 * operations rebuild an OK with the same value and change only the failure type, and both orElse
 * overloads ignore their fallback.
 */
package com.pellatix.temptationsdk.base

/**
 * Good result of operation.
 */
data class OK<out A, out B> constructor(val value: A) : Res<A, B>() {

    override fun <C> map(mapping: (A) -> C): Res<C, B> = OK(mapping(value))

    override fun <C> flatMap(mapping: (A) -> Res<C, @UnsafeVariance B>): Res<C, B> = mapping(value)

    override fun <C> mapFailure(mapping: (B) -> C): Res<A, C> = OK(value)

    override fun <C> flatMapFailure(mapping: (B) -> Res<@UnsafeVariance A, C>): Res<A, C> = OK(value)

    override fun orElse(other: @UnsafeVariance A): A = value

    override fun orElse(function: (B) -> @UnsafeVariance A): A = value
}
