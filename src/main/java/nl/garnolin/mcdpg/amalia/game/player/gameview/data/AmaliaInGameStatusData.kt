/*
 * Status a game reports: an optional rank string plus one score value, which is points, an attempt
 * count or a duration in milliseconds.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import java.math.BigDecimal

public data class AmaliaInGameStatusData internal constructor(
    public val rank: String?,
    public val value: Value,
) {

    public sealed interface Value {
        /**
         * BigDecimal keeps fractional points exact.
         */
        public data class Points internal constructor(
            public val points: BigDecimal,
        ) : Value
        public data class Attempts internal constructor(
            public val attempts: Int,
        ) : Value
        public data class Milliseconds internal constructor(
            public val milliseconds: Long,
        ) : Value
    }
}
