package nl.garnolin.mcdpg.amalia.util.kotlin.result

/**
 * Apply a block of code only on result success.
 *
 * @param block The block of code to apply when success. Executes block immediately.
 *
 * @return the original [AmaliaResult], which is not modified.
 */
public fun <R> AmaliaResult<R>.applyOnSuccess(
    block: AmaliaResult.Success<R>.() -> Unit
): AmaliaResult<R> {
    // The block runs with the Success as receiver, and the same instance is returned for chaining.
    return when (this) {
        is AmaliaResult.Success -> {
            block()
            this
        }

        is AmaliaResult.Failure -> this
    }
}

/**
 * Run a suspended block of code on result success.
 *
 * @param block The block of code to run when success.
 */
public suspend fun <R> AmaliaResult<R>.runSuspendOnSuccess(block: suspend R.() -> Unit) {
    // The block receives the unwrapped value as its receiver; a failure is dropped silently.
    when (this) {
        is AmaliaResult.Success -> this.value.block()
        is AmaliaResult.Failure -> return
    }
}

/**
 * @return the value from the [AmaliaResult.Success] or null when a failure occurred.
 */
public fun <R> AmaliaResult<R>.valueOrNull(): R? {
    // A Success holding null also returns null, so it can't be told apart from a failure.
    return when (this) {
        is AmaliaResult.Success -> this.value
        is AmaliaResult.Failure -> null
    }
}
