package nl.pellatix.edition.viewmodel.marketingposition

import nl.pellatix.edition.temptation.data.response.MarketingPositionsResponse
import nl.pellatix.edition.temptation.domain.model.MarketingPosition

/**
 * Represents the result of fetching marketing positions,
 * either a successful result or a soft failure.
 *
 * @param T The type of the value wrapped in the result.
 * @property result The result value.
 */
sealed class MarketingPositionWrapper<T : Any>(val result: T?) {

    /**
     * This is mutable and not part of equals or hashCode, so two equal wrappers can differ in
     * whether they were shown.
     */
    private var markedAsShown = false

    /**
     * Represents a successful result of fetching marketing positions.
     *
     * @param T The type of the value wrapped in the result.
     * @property result The result value.
     * @property positionsResponse Raw details by backend.
     */
    class Success<T : Any>(result: T, private val positionsResponse: MarketingPositionsResponse.Success) : MarketingPositionWrapper<T>(result) {
        /**
         * Returns the first marketing position of the response,
         * or [MarketingPosition.Invalid] when there is none.
         */
        override fun toMarketingPosition(): MarketingPosition {
            // Example: with positions [Popup, Toast], this returns Popup. An empty list gives
            // Invalid.
            return positionsResponse.marketingPositions.firstOrNull() ?: MarketingPosition.Invalid
        }

        /**
         * Returns all marketing positions of the response.
         */
        override fun toMarketingPositions(): List<MarketingPosition> {
            return positionsResponse.marketingPositions
        }

        override fun edit(transformation: (T) -> T): MarketingPositionWrapper<T> {
            // With a null result, the transformation is skipped and this same instance is
            // returned.
            val editedResult = transformation(result ?: return this)
            // A new instance loses the shown flag unless it is copied here; without the copy, an
            // edited wrapper would show its popup again.
            return Success(editedResult, positionsResponse).also { editedResult ->
                if (hasBeenShown()) {
                    editedResult.markShown()
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // need to sidestep the type eraser
            if (other?.javaClass != Success::class.java) return false
            // java erasure doesn't ensure identical result value so we must compare too
            return other is Success<*> && result == other.result
                    && positionsResponse == other.positionsResponse
        }

        /**
         * Hashing only positionsResponse is consistent with equals, because equal objects also
         * have equal responses.
         */
        override fun hashCode(): Int = positionsResponse.hashCode()
    }

    /**
     * Represents a soft failure when fetching marketing positions.
     *
     * @param T The type of the value wrapped in the result.
     */
    class SoftFailure<T : Any>(result: T?) : MarketingPositionWrapper<T>(result) {
        /**
         * A soft failure never carries positions, so nothing is displayed for it.
         */
        override fun toMarketingPosition(): MarketingPosition = MarketingPosition.Invalid

        override fun toMarketingPositions(): List<MarketingPosition> = emptyList()

        override fun edit(transformation: (T) -> T): MarketingPositionWrapper<T> {
            val editedResult = transformation(result ?: return this)
            // The shown flag is not carried over here, unlike in Success.
            return SoftFailure(editedResult)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // need to sidestep the type eraser
            if (other?.javaClass != SoftFailure::class.java) return false
            // java erasure doesn't ensure identical result value so we must compare too
            return other !is SoftFailure<*> || result == other.result
        }

        /**
         * All SoftFailure instances share one hash code, which equals allows since equal instances
         * always hash the same.
         */
        override fun hashCode(): Int = SoftFailure::class.java.hashCode()
    }

    /**
     * Returns a single marketing position.
     * Default returned marketing position is invalid.
     */
    abstract fun toMarketingPosition(): MarketingPosition

    /**
     * Returns the set of marketing positions to choose from, e.g. positions in a paywall.
     */
    abstract fun toMarketingPositions(): List<MarketingPosition>

    abstract fun edit(transformation: (T) -> T): MarketingPositionWrapper<T>

    /**
     * This runs a side effect on the result and keeps the value itself, but it still goes through
     * edit, so Success returns a new instance.
     */
    fun withValue(transformation: (T) -> Unit): MarketingPositionWrapper<T> =
        edit { transformation(it); it }

    fun hasBeenShown(): Boolean = markedAsShown

    fun markShown() {
        markedAsShown = true
    }
}
