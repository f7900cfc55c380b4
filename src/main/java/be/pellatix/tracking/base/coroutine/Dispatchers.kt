/*
 * Exposes the kotlinx main and IO coroutine dispatchers through one object of this package.
 */
package be.pellatix.tracking.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
