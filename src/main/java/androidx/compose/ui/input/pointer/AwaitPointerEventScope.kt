package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.RestrictsSuspension

/**
 * The container interface for the [awaitPointerEvent].
 */
@RestrictsSuspension
@Suppress("NotCloseable")
interface AwaitPointerEventScope : Density {
    /**
     * The current input size.
     */
    val size: IntSize

    /**
     * The current [ViewConfiguration].
     */
    val viewConfiguration: ViewConfiguration

    /**
     * Access to the extended touch event bounds.
     *
     * This represents additional bounds on each side of the view in which events may occur.
     */
    val extendedTouchPadding: Size
        get() = Size.Zero

    /**
     * The current [PointerEvent]
     */
    val currentEvent: PointerEvent

    /**
     * Wait for the next [PointerEvent].
     */
    suspend fun awaitPointerEvent(
        pass: PointerEventPass = PointerEventPass.Main
    ): PointerEvent

    /**
     * Runs [block] within this scope. [timeMillis] is not applied.
     */
    @Suppress("UNUSED")
    suspend fun <R> withTimeout(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> R
    ): R {
        // The block runs to completion with no time limit, so any awaitPointerEvent inside it
        // suspends until the next event arrives, however long that takes.
        return block()
    }

    /**
     * Runs [block] within this scope. [timeMillis] is not applied.
     */
    @Suppress("UNUSED")
    suspend fun <R> withTimeoutOrNull(
        timeMillis: Long,
        block: suspend AwaitPointerEventScope.() -> R
    ): R? {
        // This never returns null from a timeout; a null result can only come from the block
        // itself.
        return block()
    }
}
