/*
 * Unchecked downcasts that expose the mutable type behind a read-only LiveData or StateFlow. The
 * cast throws ClassCastException when the instance is not of that class.
 */
package nl.pellatix.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.pellatix.common.utils.SingleLiveEvent

fun <T> LiveData<T>.mutable(): MutableLiveData<T> {
    return this as MutableLiveData<T>
}

fun <T> LiveData<T>.single(): SingleLiveEvent<T> {
    return this as SingleLiveEvent<T>
}

fun <T> StateFlow<T>.mutable(): MutableStateFlow<T> {
    return this as MutableStateFlow<T>
}
