/*
 * Wraps one teaser as a serializable feed tile that also acts as a read-history item.
 */
package nl.pellatix.edition.feed.domain.model.tile

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable
import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser
import nl.pellatix.readhistory.data.model.IReadHistoryItem

@Poko
@Serializable
public class TeaserTile(
    public val teaser: AbstractTeaser,
) : AbstractTile(), IReadHistoryItem {
    /**
     * Both read-history properties are recomputed from the teaser on each access.
     */
    override val excludeFromReadState: Boolean
        get() = teaser.excludeFromReadState

    override val readHistoryKey: String?
        get() = teaser.readHistoryKey
}
