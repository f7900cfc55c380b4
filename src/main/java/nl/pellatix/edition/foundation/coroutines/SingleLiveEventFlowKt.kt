/*
 * Creates the event flow and exposes it as an ordinary cold Flow by forwarding each collected
 * value.
 */
@file:JvmName("SingleLiveEventFlowKt")

package nl.pellatix.edition.foundation.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> mutableSingleLiveEventFlow(): MutableSingleLiveEventFlow<T> = SingleLiveEventFlowImpl()

fun <T> SingleLiveEventFlow<T>.asFlow(): Flow<T> = flow {
    collect { emit(it) }
}
