package nl.pellatix.common.kotlin.flow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Implementation of [MutableStateFlow] which works as trigger for a reload of another [Flow].
 * Use it with [Flow.reloadWith] to decorate the original [Flow] with ability to reload data.
 */
public class ReloadFlow private constructor(private val delegateFlow: MutableStateFlow<Int>) : MutableStateFlow<Int> by delegateFlow {

    public constructor() : this(MutableStateFlow(0))

    /** Triggers reloading of data represented by this [ReloadFlow]. */
    public fun reload() {
        // A StateFlow ignores a value equal to its current one, so each reload stores a new number
        // to make collectors see a change.
        value = value + 1
    }
}
