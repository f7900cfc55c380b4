/*
 * Starts a page view event builder with only the site id set.
 */
package be.pellatix.advertising.cxense

import io.piano.android.cxense.model.PageViewEvent

object CxensePageViewEventBuilderFactory {
    fun create(siteId: String): PageViewEvent.Builder {
        return PageViewEvent.Builder(
            siteId = siteId
        )
    }
}
