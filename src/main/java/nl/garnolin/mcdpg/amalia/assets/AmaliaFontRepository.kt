/*
 * Caches typefaces by font resource id and loads any that are missing through AmaliaResources.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.graphics.Typeface
import androidx.annotation.FontRes
import java.util.HashMap

class AmaliaFontRepository(
    private val resources: AmaliaResources
) {
    private val typeFaces = HashMap<Int, Typeface?>()

    fun getTypeFace(@FontRes fontRes: Int): Typeface? {
        // getOrPut treats a stored null as missing, so a failed load is retried on every call.
        return typeFaces.getOrPut(fontRes) { resources.getFont(fontRes) }
    }
}
