package nl.pellatix.edition.ui.tabletedition

import androidx.viewpager.widget.PagerAdapter
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section

/**
 * What the edition viewer's bindings ask of the screen that shows the edition.
 */
interface EditionCallbacks {
    /** The pager adapter for the edition's pages, loading them from [storagePathPrefix]. */
    fun createPagerAdapter(edition: Edition, storagePathPrefix: String): PagerAdapter

    /** A section of the section navigation was tapped. */
    fun onSectionClicked(section: Section)

    /** The menu button of a top bar was tapped. */
    fun onMenuClicked()

    /** The print-edition button of a top bar was tapped. */
    fun onDigitalPaperClicked()
}
