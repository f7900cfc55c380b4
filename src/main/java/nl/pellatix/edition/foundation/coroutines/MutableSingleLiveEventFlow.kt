/*
 * Event flow whose values are pushed in by calling emit.
 */
package nl.pellatix.edition.foundation.coroutines

import kotlinx.coroutines.flow.AbstractFlow

sealed class MutableSingleLiveEventFlow<T> : AbstractFlow<T>(), SingleLiveEventFlow<T> {
    abstract fun emit(value: T)
}
