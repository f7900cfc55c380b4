/*
 * Adds a TextView extension that sets its typeface from a font resource id through the
 * Koin-provided AmaliaFontRepository cache.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.widget.TextView
import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext

fun TextView.setMcdpgFont(@FontRes font: Int) {
    val fontRepository: AmaliaFontRepository = AmaliaKoinContext.getInstance()
        .requireKoin("Inject koin instances")
        .get<AmaliaFontRepository>()
    typeface = fontRepository.getTypeFace(font)
}
