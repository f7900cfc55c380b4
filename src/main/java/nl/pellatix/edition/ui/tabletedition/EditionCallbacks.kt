package nl.pellatix.edition.ui.tabletedition

import androidx.viewpager.widget.PagerAdapter
import nl.pellatix.data.datamodel.Edition

/**
 * What the edition viewer's bindings ask of the screen that shows the edition.
 */
interface EditionCallbacks {
    /** The pager adapter for the edition's pages, loading them from [storagePathPrefix]. */
    fun createPagerAdapter(edition: Edition, storagePathPrefix: String): PagerAdapter
}
