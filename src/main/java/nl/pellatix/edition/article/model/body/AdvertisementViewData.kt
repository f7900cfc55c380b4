/*
 * Body block naming an advertisement slot and carrying its configuration as JSON.
 */
package nl.pellatix.edition.article.model.body

data class AdvertisementViewData(
    override val blockId: String,
    val slotName: String,
    val advertisementConfigJson: String
) : BodyViewData()
