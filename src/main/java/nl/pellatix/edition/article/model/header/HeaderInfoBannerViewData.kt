/*
 * Immutable view data for a header banner: an optional image URL, label, sub-label and clickable
 * icon, drawn over a background color and followed by responsive bottom spacing. It is one of the
 * header content kinds.
 */
package nl.pellatix.edition.article.model.header

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.pellatix.edition.article.model.information.InformationViewData
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.viewdata.ViewDataColor

data class HeaderInfoBannerViewData(
    val imageUrl: String?,
    val label: StyleableViewDataString?,
    val subLabel: StyleableViewDataString?,
    val backgroundColor: ViewDataColor,
    val bottomSpacing: ResponsiveSpacing,
    val clickableIcon: ClickableIcon?
) : HeaderItemContentViewData() {

    /**
     * Both ints are Android resource ids, as their annotations require. The whole icon is optional
     * through the nullable clickableIcon field.
     */
    data class ClickableIcon(
        val informationViewData: InformationViewData,
        @DrawableRes val resource: Int,
        @StringRes val contentDescription: Int
    )
}
