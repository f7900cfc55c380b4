/*
 * Turns a publication's in-progress status data into a localized string.
 * GameStatusDataTextFormatter first sorts the status data into a Text case. format then maps that
 * case to the matching Progress string key carrying the same count, time or rank, and
 * StringProvider resolves the key to the returned text.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.usecase.util.text

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.model.GamePublicationProgress

class GamePublicationProgressStartedTextFormatter internal constructor(
    private val statusDataTextFormatter: GameStatusDataTextFormatter,
    private val stringProvider: StringProvider
) {
    fun format(progress: GamePublicationProgress): String {
        val text = statusDataTextFormatter.format(progress.statusData)

        // This when is used as a value with no else branch, so it must cover every Text case.
        // Adding a case to GameStatusDataTextFormatter.Text stops this code compiling until it is
        // mapped here. Singular and Plural cases map to separate keys, and each key takes over the
        // value its case carries.
        val stringKey = when (text) {
            is GameStatusDataTextFormatter.Text.Attempts.Plural -> {
                StringKey.Destination.Game.Progress.Attempts.Plural(
                    text.attemptsCount
                )
            }

            is GameStatusDataTextFormatter.Text.Attempts.Singular -> {
                StringKey.Destination.Game.Progress.Attempts.Singular(
                    text.attemptCount
                )
            }

            is GameStatusDataTextFormatter.Text.Points.Plural -> {
                StringKey.Destination.Game.Progress.Points.Plural(
                    text.pointsCount
                )
            }

            is GameStatusDataTextFormatter.Text.Points.Singular -> {
                StringKey.Destination.Game.Progress.Points.Singular(
                    point = text.pointCount
                )
            }

            is GameStatusDataTextFormatter.Text.TimeInMMSS -> {
                StringKey.Destination.Game.Progress.TimeInMMSS(
                    mmss = text.mmss
                )
            }

            is GameStatusDataTextFormatter.Text.Rank -> {
                StringKey.Destination.Game.Progress.Rank(
                    rank = text.rank
                )
            }
        }

        return stringProvider.getString(stringKey)
    }
}
