/*
 * Maps game identifiers to a read-history key and type pair, and applies read state to a view for
 * slim teasers in a flex feed.
 */
package nl.pellatix.readhistory

import android.view.View
import nl.pellatix.data.datamodel.eom.FlexItem
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.domaindata.readhistory.getReadHistoryKey
import nl.pellatix.edition.domaindata.readhistory.model.ReadHistoryType
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.readhistory.ui.applyReadHistory

internal fun GameId?.toReadHistoryIdAndType(): Pair<String, ReadHistoryType>? {
    return when (this) {
        is GameId.Default -> {
            // With a publication id the key combines both ids, so game id "g1" and publication id
            // "p2" give "g1-p2"; otherwise the bare game id is used.
            this.publicationId?.let { "${this.gameId}-$it" to ReadHistoryType.GAME_V2_PUBLICATION }
                ?: (this.gameId to ReadHistoryType.GAME_V2_DETAILS)
        }
        is GameId.Legacy -> {
            // Game id takes precedence over genre id, and with neither the result is null.
            this.gameId?.let { it to ReadHistoryType.GAME } ?: this.genreId?.let {
                it to ReadHistoryType.GAME_GENRE
            }
        }
        null -> null
    }
}

public fun handleReadHistoryForFlexView(itemData: FlexItem, view: View) {
    // Non-teaser items and teasers without a key leave the view untouched.
    val teaser = itemData as? SlimTeaser ?: return
    val key = teaser.getReadHistoryKey() ?: return
    view.applyReadHistory(key)
}
