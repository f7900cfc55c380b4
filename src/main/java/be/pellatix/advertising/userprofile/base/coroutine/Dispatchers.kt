/*
 * Gathers the main and IO coroutine dispatchers under one object for callers to use.
 */
package be.pellatix.advertising.userprofile.base.coroutine

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
