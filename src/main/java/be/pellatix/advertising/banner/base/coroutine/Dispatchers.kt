/*
 * Holds the kotlinx coroutines Main and IO dispatchers under the names main and io.
 */
package be.pellatix.advertising.banner.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
