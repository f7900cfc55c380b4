/*
 * Builds AmaliaInGameStatusData from a raw value string and its unit label, passing rank through
 * unchanged; the unit picks which typed Value wraps the parsed number.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

internal class AmaliaInGameStatusDataConverter {

    fun from(value: String, unit: String, rank: String?): AmaliaInGameStatusData {
        // Matching is case-sensitive; an unlisted unit throws, and a value such as "1.5" under
        // Attempts fails toInt with NumberFormatException.
        return when (unit) {
            "Attempts" -> {
                AmaliaInGameStatusData(
                    rank = rank,
                    value = AmaliaInGameStatusData.Value.Attempts(value.toInt()),
                )
            }

            "Milliseconds" -> {
                AmaliaInGameStatusData(
                    rank = rank,
                    value = AmaliaInGameStatusData.Value.Milliseconds(value.toLong()),
                )
            }

            "Points" -> {
                AmaliaInGameStatusData(
                    rank = rank,
                    value = AmaliaInGameStatusData.Value.Points(value.toBigDecimal()),
                )
            }

            else -> throw IllegalArgumentException("Unknown unit: $unit")
        }
    }
}
