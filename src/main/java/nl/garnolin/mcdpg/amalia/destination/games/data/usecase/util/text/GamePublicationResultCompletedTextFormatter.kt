/*
 * Mirrors the progress formatter for finished play. GameStatusDataTextFormatter sorts the result's
 * status data into a Text case. Each case is mapped to the Result string key holding the same
 * count, time or rank, and StringProvider resolves that key to the text returned for a completed
 * publication.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationResult

class GamePublicationResultCompletedTextFormatter internal constructor(
    private val statusDataTextFormatter: GameStatusDataTextFormatter,
    private val stringProvider: StringProvider
) {
    fun format(result: GamePublicationResult): String {
        val text = statusDataTextFormatter.format(result.statusData)

        // There is no else branch, so every Text case needs a Result key here. A new case in
        // GameStatusDataTextFormatter.Text has to be mapped both here and in
        // GamePublicationProgressStartedTextFormatter, since both switch over the same cases.
        val stringKey = when (text) {
            is GameStatusDataTextFormatter.Text.Attempts.Plural -> {
                StringKey.Destination.Game.Result.Attempts.Plural(
                    text.attemptsCount
                )
            }

            is GameStatusDataTextFormatter.Text.Attempts.Singular -> {
                StringKey.Destination.Game.Result.Attempts.Singular(
                    text.attemptCount
                )
            }

            is GameStatusDataTextFormatter.Text.Points.Plural -> {
                StringKey.Destination.Game.Result.Points.Plural(
                    text.pointsCount
                )
            }

            is GameStatusDataTextFormatter.Text.Points.Singular -> {
                StringKey.Destination.Game.Result.Points.Singular(
                    point = text.pointCount
                )
            }

            is GameStatusDataTextFormatter.Text.TimeInMMSS -> {
                StringKey.Destination.Game.Result.TimeInMMSS(
                    mmss = text.mmss
                )
            }

            is GameStatusDataTextFormatter.Text.Rank -> {
                StringKey.Destination.Game.Result.Rank(
                    rank = text.rank
                )
            }
        }

        return stringProvider.getString(stringKey)
    }
}
