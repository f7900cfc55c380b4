/*
 * Delivers each emitted value at most once to a single collector, keeping the latest value in a
 * StateFlow and a pending flag that delivery clears.
 */
package nl.pellatix.edition.foundation.coroutines

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class SingleLiveEventFlowImpl<T> : MutableSingleLiveEventFlow<T>() {

    private val isPending = AtomicBoolean(false)
    /**
     * The initial null event is never delivered, because the pending flag starts false.
     */
    private val stateFlow = MutableStateFlow(Event<T?>(null))

    @Suppress("UNCHECKED_CAST")
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        // A second concurrent collector returns at once and gets nothing.
        if (stateFlow.subscriptionCount.value > 0) {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(
                    logger,
                    null,
                    "Multiple subscribers registered, but only the first one will be notified.",
                    null,
                    TolbaakenLogLevel.Warn
                )
            }
            return
        }
        // The StateFlow replays its current value on subscribe, so a value emitted before
        // collection reaches the first collector; compareAndSet lets it through only once.
        stateFlow.collect { event ->
            if (isPending.compareAndSet(true, false)) {
                collector.emit(event.value as T)
            }
        }
    }

    override fun emit(value: T) {
        setPendingState(value)
        // A fresh Event is stored each time, so the StateFlow, which skips equal values, still
        // updates when the same value is emitted twice.
        stateFlow.value = Event(value)
    }

    private fun setPendingState(value: T) {
        if (stateFlow.value != value) {
            isPending.set(true)
        } else {
            isPending.set(false)
        }
    }
}
