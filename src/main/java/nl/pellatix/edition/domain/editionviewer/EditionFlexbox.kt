/*
 * Builds EditionTeaser objects with the shared Moshi instance from PageRenderingParser. One
 * function round-trips loosely typed data through JSON text. The other parses a bundled raw
 * resource.
 */
package nl.pellatix.edition.domain.editionviewer

import android.content.Context
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.data.datamodel.eom.EditionTeaser
import nl.pellatix.edition.R
import nl.pellatix.notifications.PageRenderingParser

/**
 * Converts loosely typed teaser data into an EditionTeaser by serializing it to JSON
 * and parsing that JSON again as an EditionTeaser.
 */
internal fun EditionTeaser.Companion.create(teaserData: Any?): EditionTeaser? {
    val moshi = PageRenderingParser.moshiParserInstance()
    // The "balcony" argument is only a field name that Moshi shows in error messages. The empty
    // set means no qualifier annotations are applied.
    val generalAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "balcony")
    // Writing the data out first lets plain maps or lists reach the typed EditionTeaser adapter,
    // which can only read JSON.
    val generalJson = generalAdapter.toJson(teaserData)
    val specificAdapter = moshi.adapter(EditionTeaser::class.java)
    return specificAdapter.fromJson(generalJson)
}

/**
 * Reads R.raw.balcony_teaser fully as text, with use closing the stream, then parses it as a
 * single EditionTeaser.
 */
fun EditionTeaser.Companion.createBalconyTeaserFromMockData(context: Context): EditionTeaser? {
    return PageRenderingParser
        .moshiParserInstance()
        .adapter(EditionTeaser::class.java)
        .fromJson(
            AndroidResourceProvider
                .getInstance(context)
                .openRawResource(R.raw.balcony_teaser)
                .use { it.bufferedReader().readText() }
        )
}
