/*
 * Keeps the fonts folder set at initialisation in shared object state. It builds a Compose font
 * family from a .ttf asset in that folder, or gives null when there is none.
 */
package be.pellatix.advertising.banner.xandr.util

import android.content.Context
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.io.IOException

/**
 * Finds the fonts native ads name, as .ttf files in the assets folder the init config gives.
 */
object FontHelper {
    private var fontsLocation: String? = null

    fun initialise(fontsLocation: String?) {
        // Trailing slashes are dropped, so "fonts/" and "fonts" both lead to "fonts/Name.ttf".
        this.fontsLocation = fontsLocation?.trimEnd('/')
    }

    /**
     * The family of the font file "<location>/<fontName>.ttf"; null without a location or when
     * the file is not there, so the text keeps the default font.
     */
    fun buildFontFamily(context: Context, fontName: String): FontFamily? {
        val location = fontsLocation ?: return null
        val path = "$location/$fontName.ttf"
        return try {
            // Opening the asset first makes a missing file fail here with IOException, before any
            // Font is built.
            context.assets.open(path).close()
            FontFamily(Font(path, context.assets))
        } catch (e: IOException) {
            null
        }
    }
}
