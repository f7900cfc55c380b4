/*
 * Turns domain list-teaser items into view data and applies per-brand presentation choices. The
 * list mapper converts each item's image through the image mapper. It also asks three private
 * brand lookups whether labels are uppercased, whether images are round and whether the urgency
 * divider is short. Each lookup is an exhaustive when over DpgBrand, so a new brand needs a branch
 * in every one.
 */
package nl.pellatix.edition.list.teaser.ui.model.extensions

import nl.pellatix.common.DpgBrand
import nl.pellatix.common.DpgBrand.DeMorgen
import nl.pellatix.common.DpgBrand.Humo
import nl.pellatix.common.DpgBrand.Libelle
import nl.pellatix.common.DpgBrand.Margriet
import nl.pellatix.common.DpgBrand.Parool
import nl.pellatix.common.DpgBrand.Trouw
import nl.pellatix.common.DpgBrand.Volkskrant
import nl.pellatix.edition.list.teaser.domain.ListTeaserImage
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData

/**
 * Each input item yields one view item in the same order. isNumbered and isUrgent are always false
 * here, and the brand-derived flags are identical for every item in the list.
 */
fun List<ListTeaserItem>.toViewData(brand: DpgBrand) = map { item ->
    val label = item.label
    val stylizedLabel = label.applyLabelTextStyling(brand)
    ListTeaserItemViewData(
        title = item.title,
        label = stylizedLabel,
        subLabel = item.subLabel.applyLabelTextStyling(brand),
        isPaidContent = item.paidContent,
        image = item.image?.toViewData(),
        isImageRound = brand.toIsListTeaserImageRound(),
        hasShortUrgencyDivider = brand.hasShortUrgencyDivider(),
        isNumbered = false,
        isUrgent = false,
        publishedAt = item.publishedAt,
        excludeFromReadState = item.excludeFromReadState,
        shortId = item.shortId,
        externalUrl = item.externalUrl,
        gameId = item.gameId
    )
}

/**
 * Url images keep their source string, while Id images become Akamai images carrying the id and
 * seoSlug.
 */
fun ListTeaserImage.toViewData(): ListTeaserItemViewData.Image = when (this) {
    is ListTeaserImage.Url -> ListTeaserItemViewData.Image.Url(imageSource)
    is ListTeaserImage.Id -> ListTeaserItemViewData.Image.Akamai(id, seoSlug)
}

private fun DpgBrand.hasShortUrgencyDivider() = when (this) {
    DeMorgen -> false
    Humo -> false
    Libelle -> false
    Margriet -> false
    Trouw -> false
    Volkskrant -> false
    Parool -> true
}

/**
 * Null stays null for every brand. For Humo a label "live" becomes "LIVE", while for Trouw it is
 * returned unchanged.
 */
private fun String?.applyLabelTextStyling(brand: DpgBrand): String? = when (brand) {
    DeMorgen -> this
    Humo -> this?.uppercase()
    Libelle -> this?.uppercase()
    Margriet -> this?.uppercase()
    Trouw -> this
    Volkskrant -> this?.uppercase()
    Parool -> this
}

private fun DpgBrand.toIsListTeaserImageRound() = when (this) {
    DeMorgen -> false
    Humo -> false
    Libelle -> true
    Margriet -> true
    Trouw -> false
    Volkskrant -> false
    Parool -> false
}
