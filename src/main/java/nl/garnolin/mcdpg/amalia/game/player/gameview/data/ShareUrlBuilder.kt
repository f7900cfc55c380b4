/*
 * Parses a URL and appends each map entry as an encoded query parameter, keeping existing ones; a
 * name already present is added again, not replaced.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.data

import android.net.Uri

internal class ShareUrlBuilder {

    fun build(url: String, queryParams: Map<String, String>): String {
        return Uri.parse(url).buildShareUrl(queryParams)
    }

    private fun Uri.buildShareUrl(queryParams: Map<String, String>): String {
        val builder = this.buildUpon()
        for ((k, v) in queryParams) {
            builder.appendQueryParameter(k, v)
        }
        return builder.build().toString()
    }
}
