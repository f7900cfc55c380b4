/*
 * Holds the styled message text and background colour shown in the footer info banner.
 */
package nl.pellatix.edition.article.model.footer

import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.viewdata.ViewDataColor

data class FooterInfoBannerViewData(
    val message: StyleableViewDataString,
    val backgroundColor: ViewDataColor,
)
