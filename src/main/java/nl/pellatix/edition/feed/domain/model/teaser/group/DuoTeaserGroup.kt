/*
 * Holds a left and a right teaser, and either of them may be null.
 */
package nl.pellatix.edition.feed.domain.model.teaser.group

import nl.pellatix.edition.feed.domain.model.teaser.single.AbstractTeaser

data class DuoTeaserGroup(
    val leftTeaser: AbstractTeaser?,
    val rightTeaser: AbstractTeaser?,
) : AbstractTeaserGroup()
