/*
 * Converts nullable domain information to view data: a disclaimer never gets an action, while a
 * highlight's optional URL action becomes a label and url pair.
 */
package nl.pellatix.edition.article.mappers.information

import nl.pellatix.edition.article.domain.model.Action
import nl.pellatix.edition.article.domain.model.Information
import nl.pellatix.edition.article.model.information.InformationViewData
import nl.pellatix.edition.article.model.information.UrlActionViewData

internal fun Information?.toViewData(): InformationViewData? =
    when (this) {
        // A null input gives null, so an absent information field passes straight through.
        null -> null
        is Information.DisclaimerInformation -> toViewData()
        is Information.HighlightInformation -> toViewData()
    }

private fun Information.DisclaimerInformation.toViewData(): InformationViewData =
    InformationViewData(action = null, description = description)

private fun Information.HighlightInformation.toViewData() =
    InformationViewData(action?.toViewData(), description)

/**
 * This when has no else branch, so a new Action subtype must get a branch here before this
 * compiles.
 */
private fun Action.toViewData() =
    when (this) {
        is Action.UrlAction -> toViewData()
    }

private fun Action.UrlAction.toViewData() =
    UrlActionViewData(label = label, url = url)
