/*
 * Holds the toolbar data and the content state of an edition page.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.domain.usecase.EditionToggleSelection

/**
 * By default the page starts loading in the Classic style, overriding the Digital default of
 * Loading.
 */
class EditionPageViewData(
    val toolbarViewData: EditionToolbarViewData = EditionToolbarViewData(),
    val editionPageContent: EditionPageContent = EditionPageContent.Loading(EditionToggleSelection.Classic),
)
