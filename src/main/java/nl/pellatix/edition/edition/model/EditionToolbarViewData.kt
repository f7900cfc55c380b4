/*
 * Toolbar state for the edition page: the title defaults to the landing page title resource and
 * the decoration to None.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.edition.R
import nl.pellatix.edition.edition.stringValueOf
import nl.pellatix.edition.viewdata.ViewDataString

data class EditionToolbarViewData(
    val title: ViewDataString = stringValueOf(R.string.SectionList_editionLandingPage_title),
    val decoration: ToolbarViewData.Decoration = ToolbarViewData.Decoration.None
)
