/*
 * Wraps an Android Context and declares no members beyond an empty companion object.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.Context

class AmaliaResourceProvider(
    private val context: Context
) {
    companion object

}
