/*
 * Wraps each observer so it passes a value on only while the shared pending flag is set.
 */
package nl.pellatix.common.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] that hands each value to one observer call only: an observer that starts
 * observing later (e.g. after a configuration change) does not get it again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // One flag serves all observers: with two observers, only the first one called gets the
        // value.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Set before super.setValue, because super delivers synchronously and the wrapper must
        // already see true.
        pending.set(true)
        super.setValue(value)
    }
}
