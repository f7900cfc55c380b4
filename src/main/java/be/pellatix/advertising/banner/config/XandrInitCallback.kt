/*
 * Adapts a Boolean callback so it resumes a suspended coroutine with the initialization result.
 */
package be.pellatix.advertising.banner.config

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class XandrInitCallback(private val continuation: Continuation<Boolean>) : (Boolean) -> Unit {

    override fun invoke(initialized: Boolean) =
        continuation.resume(initialized)
}
