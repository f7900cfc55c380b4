package nl.garnolin.mcdpg.amalia.destination.games.data.domain.model

import java.math.BigDecimal

/**
 * Rank and value of a game's progress or result; rank is null when the game produces none.
 */
public data class GameStatusData(
    public val rank: String?,
    public val value: Value
) {
    /**
     * Represents the values that the game might produce. Depending on the game type
     */
    public sealed interface Value {
        /**
         * Elapsed time, in milliseconds.
         */
        public data class Milliseconds(public val milliseconds: Long) : Value

        /**
         * BigDecimal keeps fractional scores exact.
         */
        public data class Points(public val points: BigDecimal) : Value

        /**
         * Number of attempts used.
         */
        public data class Attempts(public val attempts: Int) : Value
    }
}
