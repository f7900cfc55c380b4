/*
 * Maps style names to Typeface constants; Font resolves androidFontStyle through valueOf.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.graphics.Typeface

enum class FontStyle(val style: Int) {
    italic(Typeface.ITALIC),
    bold_italic(Typeface.BOLD_ITALIC),
    normal(Typeface.NORMAL),
    bold(Typeface.BOLD),
}
