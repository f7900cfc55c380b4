/*
 * Holds the dispatchers callers should use instead of Dispatchers directly; the setters are
 * private, so only this object can reassign them.
 */
package nl.pellatix.edition.foundation.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Coroutines {

    var Default: CoroutineDispatcher = Dispatchers.Default
        private set
    var Main: CoroutineDispatcher = Dispatchers.Main
        private set
    var MainImmediate: CoroutineDispatcher = Dispatchers.Main.immediate
        private set
    var IO: CoroutineDispatcher = Dispatchers.IO
        private set
}
