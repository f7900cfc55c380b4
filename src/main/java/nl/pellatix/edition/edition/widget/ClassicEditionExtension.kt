/*
 * Maps classic edition view data to the navigation ClassicEdition, copying name, date, URL and
 * newspaper date but leaving out the cover image.
 */
package nl.pellatix.edition.edition.widget

import nl.pellatix.edition.edition.model.EditionViewData
import nl.pellatix.edition.navigation.model.ClassicEdition

internal fun EditionViewData.ClassicEdition.toRouterClassicEdition() =
    ClassicEdition(
        editionName = editionName,
        editionDate = editionDate,
        classicNewspaperUrl = classicNewspaperUrl,
        classicNewspaperDate = classicNewspaperDate,
    )
