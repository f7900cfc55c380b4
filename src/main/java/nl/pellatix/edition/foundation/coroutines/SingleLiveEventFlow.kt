/*
 * Read-only event flow that can only be collected.
 */
package nl.pellatix.edition.foundation.coroutines

import kotlinx.coroutines.flow.FlowCollector

sealed interface SingleLiveEventFlow<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
