/*
 * isKnownCaller decides in three steps of rising cost. Uids of this process or the system pass at
 * once. Package names outside the XML list fail. The rest are checked against the package manager.
 * The list is parsed lazily, once, and only when a caller gets past the uid check.
 */
package nl.garnolin.mcdpg.amalia.player.common.packagevalidator

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Process
import nl.garnolin.mcdpg.amalia.player.common.R
import org.xmlpull.v1.XmlPullParser

/**
 * Decides which apps may connect to the media session: this app, the system, and the packages
 * listed as `<caller package="..."/>` in `res/xml/allowed_media_browser_callers.xml`, when the
 * calling uid really owns that package.
 */
internal class MediaBrowserPackageValidator(
    private val context: Context,
) {
    private val allowedPackages: Set<String> by lazy {
        context.resources.getXml(R.xml.allowed_media_browser_callers).use(::readPackages)
    }

    fun isKnownCaller(packageName: String, uid: Int): Boolean =
        when {
            uid == Process.myUid() || uid == Process.SYSTEM_UID -> true
            // The name check comes before the package manager call, so unlisted packages are never
            // looked up. A uid with no packages yields null, which counts as false.
            packageName !in allowedPackages -> false
            else -> context.packageManager.getPackagesForUid(uid)?.contains(packageName) == true
        }

    /**
     * Tags other than caller, and caller tags without a package attribute, are skipped; duplicates
     * collapse in the set.
     */
    private fun readPackages(parser: XmlResourceParser): Set<String> = buildSet {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "caller") {
                parser.getAttributeValue(null, "package")?.let(::add)
            }
        }
    }
}
