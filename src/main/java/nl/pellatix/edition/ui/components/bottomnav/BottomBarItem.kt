/*
 * Defines the fixed set of bottom navigation entries, each pairing a raw resource used as its icon
 * with a string resource used as its label.
 */
package nl.pellatix.edition.ui.components.bottomnav

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import nl.pellatix.edition.R

/**
 * Being sealed limits entries to the objects below, so a when over an item can be exhaustive
 * without an else branch.
 */
sealed class BottomBarItem(@RawRes val icon: Int, @StringRes val label: Int) {
    data object JustIn : BottomBarItem(
        icon = R.raw.lottie_icon_just_in,
        label = R.string.LiveViewer_justIn_title
    )

    data object Popular : BottomBarItem(
        icon = R.raw.lottie_icon_popular,
        label = R.string.LiveViewer_popular_title
    )

    data object Sections : BottomBarItem(
        icon = R.raw.lottie_icon_sections,
        label = R.string.LiveFeed_sections_title
    )

    data object Specials : BottomBarItem(
        icon = R.raw.lottie_icon_specials,
        label = R.string.LiveViewer_specials_title
    )

    /**
     * Unlike the other entries, this one uses an alternative title string.
     */
    data object Today : BottomBarItem(
        icon = R.raw.lottie_icon_today,
        label = R.string.LiveViewer_today_alternativeTitle
    )

    data object TvGuide : BottomBarItem(
        icon = R.raw.lottie_icon_tv_guide,
        label = R.string.LiveViewer_tvGuide_title
    )

    data object Edition : BottomBarItem(
        icon = R.raw.lottie_icon_edition,
        label = R.string.SectionList_editionLandingPage_title
    )
}
