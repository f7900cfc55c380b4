@file:JvmName("ReloadFlowKt")

package nl.pellatix.common.kotlin.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Decorates flow with the ability to reload data by the [ReloadFlow].
 *
 * Example usage:
 * ```
 * val productFlow = flow.reloadWith(reloadHandle)
 * ```
 *
 * @param reloadHandle trigger for reloading of the [Flow] data.
 * @param T type of emitted data
 */
public fun <T> Flow<T>.reloadWith(reloadHandle: Flow<Any?>): Flow<T> = combine(this, reloadHandle) { result, _ -> result }
