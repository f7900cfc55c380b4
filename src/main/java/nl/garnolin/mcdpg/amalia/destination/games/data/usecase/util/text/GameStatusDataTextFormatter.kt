/*
 * Turns a GameStatusData into a typed Text whose subtype tells the caller which wording to use,
 * with the number already rendered as a string.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text

import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.TimeUnit
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GameStatusData

/**
 * Picks the text a game status is shown with: the rank when the game gives one, else its value
 * (a time as mm:ss, or a count of points or attempts in singular or plural).
 */
class GameStatusDataTextFormatter {

    sealed interface Text {
        data class Rank(val rank: String) : Text

        data class TimeInMMSS(val mmss: String) : Text

        sealed interface Points : Text {
            data class Singular(val pointCount: String) : Points

            data class Plural(val pointsCount: String) : Points
        }

        sealed interface Attempts : Text {
            data class Singular(val attemptCount: String) : Attempts

            data class Plural(val attemptsCount: String) : Attempts
        }
    }

    fun format(statusData: GameStatusData): Text {
        // A rank wins even when a value is present.
        statusData.rank?.let { return Text.Rank(it) }
        return when (val value = statusData.value) {
            is GameStatusData.Value.Milliseconds -> Text.TimeInMMSS(value.milliseconds.toMinutesAndSeconds())
            is GameStatusData.Value.Points -> {
                // For example, 2.50 becomes "2.5", and 100 stays "100" rather than "1E+2".
                val points = value.points.stripTrailingZeros().toPlainString()
                // compareTo ignores scale, so 1.00 counts as singular where equals would not; 0
                // and 0.5 are plural.
                when (value.points.compareTo(BigDecimal.ONE)) {
                    0 -> Text.Points.Singular(points)
                    else -> Text.Points.Plural(points)
                }
            }
            is GameStatusData.Value.Attempts -> when (value.attempts) {
                // Only exactly one attempt is singular; zero is plural.
                1 -> Text.Attempts.Singular(value.attempts.toString())
                else -> Text.Attempts.Plural(value.attempts.toString())
            }
        }
    }

    private fun Long.toMinutesAndSeconds(): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
        // Minutes are not capped at 60. For example, 3,725,000 ms gives 62 minutes and 3725 % 60 =
        // 5 seconds, so "62:05". Leftover milliseconds are dropped.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(this) % 60
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
    }
}
