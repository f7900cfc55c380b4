package nl.pellatix.edition.ui.tabletedition.widget

import nl.pellatix.data.datamodel.Section

/**
 * Handler for clicks on the section buttons.
 */
interface SectionClickHandler {
    /**
     * Called only for buttons whose section is not null.
     */
    fun onSectionClicked(section: Section)
}
