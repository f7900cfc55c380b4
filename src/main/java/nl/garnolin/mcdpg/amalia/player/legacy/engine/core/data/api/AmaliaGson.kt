/*
 * Holds one default Gson instance, created the first time it is used.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine.core.data.api

import com.google.gson.GsonBuilder

internal object AmaliaGson {
    val gson by lazy { GsonBuilder().create() }
}
