/*
 * Top-level mappers that turn domain edition data into view data for the edition page, mostly
 * called from EditionPageViewDataMapper. The toggle selection decides between classic and digital
 * content. The classic path reads the edition's cnv info and falls back to an information banner
 * when that info is incomplete. The toggle, background color, coach mark and archive header are
 * each derived separately from the same selection and result. mapToEditionToggleSelection turns a
 * UI toggle choice back into a domain selection.
 */
@file:JvmName("EditionPageViewDataMapperKt")

package nl.pellatix.edition.edition.model

import nl.pellatix.common.DpgBrand
import nl.pellatix.data.datamodel.eom.MobileEdition
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.model.ToggleCoachMarkState
import nl.pellatix.edition.domain.model.id
import nl.pellatix.edition.domain.usecase.EditionToggleSelection
import nl.pellatix.edition.edition.R
import nl.pellatix.edition.edition.coachmark.ToggleCoachMarkViewData
import nl.pellatix.edition.edition.stringValueOf
import nl.pellatix.edition.edition.widget.CnvCoverViewData
import nl.pellatix.edition.ui.components.banner.createInformationBannerViewData
import nl.pellatix.edition.ui.components.toggle.ToggleSelection
import nl.pellatix.edition.ui.components.toggle.ToggleViewData
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

fun ToggleCoachMarkState.toViewData(): ToggleCoachMarkViewData {
    return when (this) {
        ToggleCoachMarkState.Hide -> ToggleCoachMarkViewData.Hide
        ToggleCoachMarkState.Show -> ToggleCoachMarkViewData.Show()
    }
}

fun EditionDomainResult.Success.mapToDigitalEditionViewData(
    toggleSelection: EditionToggleSelection,
    brand: DpgBrand
): EditionViewData = when (toggleSelection) {
    // Classic needs the edition's cnv data, while Digital and DigitalOnly only need the edition
    // id.
    EditionToggleSelection.Classic -> edition.mapToClassicEditionPageViewData(brand)
    EditionToggleSelection.Digital,
    EditionToggleSelection.DigitalOnly -> EditionViewData.DigitalEdition(edition.id)
}

fun MobileEdition.mapToClassicEditionPageViewData(
    brand: DpgBrand
): EditionViewData {
    val cnvCoverImageUrl = cnvInfo?.cnv?.cnvCoverImageUrl
    val cnvUrl = cnvInfo?.cnv?.cnvUrl
    val cnvDate = cnvInfo?.cnv?.cnvDate

    // ClassicEdition is built only when cover image URL, cnv URL and cnv date are all non-null;
    // the takeIf is what makes the two !! below hold, and inside run this is the cover image URL.
    return cnvCoverImageUrl
        ?.takeIf { cnvUrl != null && cnvDate != null }
        ?.run {
            EditionViewData.ClassicEdition(
                editionName, editionDate, cnvUrl!!, stringValueOf(this), cnvDate!!
            )
        }
        ?: run {
            // True only when cnv info or its cnv is missing entirely; if cnv exists but lacks one
            // of the three fields, this is false.
            val cnvAvailableInBrowser = cnvInfo?.cnv == null
            // The banner text prefers cnvNavigationText as a raw string and otherwise uses the
            // Eom_cnvAvailableText resource.
            EditionViewData.ClassicEditionNotAvailable(
                createInformationBannerViewData(
                    cnvAvailableInBrowser,
                    cnvInfo?.cnvNavigationText?.let { RawString(it) }
                        ?: ResourceString(R.string.Eom_cnvAvailableText),
                    brand
                )
            )
        }
}

fun EditionToggleSelection.mapToBackgroundColor(
    isCnvUnavailable: Boolean
): ViewDataColor? {
    // Only Classic with its cnv available gets the cover style's default background. For example,
    // Classic with ClassicEditionNotAvailable yields null, and Digital always yields null.
    return if (isCnvUnavailable || this != EditionToggleSelection.Classic) {
        null
    } else {
        CnvCoverViewData.CnvCoverViewStyle.default.backgroundColor
    }
}

fun EditionToggleSelection.mapToToggleViewData(): ToggleViewData? {
    return when (this) {
        // Classic and Digital both show the same two uppercased options, with Classic selecting
        // the first (cnv) option and Digital the second; DigitalOnly gets no toggle.
        EditionToggleSelection.Classic,
        EditionToggleSelection.Digital ->
            ToggleViewData(
                options = stringValueOf(
                    R.string.EditionLandingPage_toggle_cnv_title, styling = ViewDataString.StylingOptions.Uppercase
                ) to
                    stringValueOf(
                        R.string.EditionLandingPage_toggle_modern_title, styling = ViewDataString.StylingOptions.Uppercase
                    ),
                selectedOption = if (this == EditionToggleSelection.Classic) ToggleSelection.First
                else ToggleSelection.Second
            )

        EditionToggleSelection.DigitalOnly -> null
    }
}

/**
 * First maps to Classic and every other selection to Digital, so DigitalOnly is never produced
 * here.
 */
fun ToggleSelection.mapToEditionToggleSelection(): EditionToggleSelection =
    if (this == ToggleSelection.First) {
        EditionToggleSelection.Classic
    } else {
        EditionToggleSelection.Digital
    }

internal fun EditionDomainResult.mapToEditionArchiveViewData(
    namesFromArchive: Map<String, String>
): EditionArchiveViewData? {
    // A null id, or an id missing from the map, leaves this null and falls through to the
    // edition's own name and date.
    val elseAssigned = id?.let { namesFromArchive[it] }

    // A name known from the archive takes precedence over the edition's own name and date
    elseAssigned?.let { return EditionArchiveViewData(stringValueOf(it)) }

    // Only a Success result carries an edition, so for any other result both name and date are
    // null and the function returns null.
    val editionName =
        when (this) {
            is EditionDomainResult.Success -> edition
            else -> null
        }
            ?.editionName
    val editionDate =
        when (this) {
            is EditionDomainResult.Success -> edition
            else -> null
        }
            ?.editionDate
    // Both parts are required; with only a name or only a date no archive header is shown.
    if (editionName != null && editionDate != null) {
        return EditionArchiveViewData(
            stringValueOf(editionName),
            stringValueOf(editionDate)
        )
    }

    return null
}
