/*
 * Pairs a body block id with the grouped teaser list it shows.
 */
package nl.pellatix.edition.article.model.body

import nl.pellatix.edition.list.teaser.ui.model.GroupListTeaserViewData

data class EditorialTipsViewData(
    override val blockId: String,
    val group: GroupListTeaserViewData,
) : BodyViewData()
