/*
 * Provides an Activity extension that takes a maximum crawl time in milliseconds.
 */
package nl.pellatix.edition.util

import android.app.Activity

object RoboTestRunHelper {

    // Currently a no-op.
    fun Activity.limitRuntimeForRoboCrawler(maxCrawlTimeMs: Long) {
    }
}
