/*
 * Defines the fixed set of feeds the magazine can be loaded from, plus Other for any feed path
 * given at runtime. Each feed carries its URL path, an optional path string resource, a title
 * given either as a resource or as plain text, a toolbar colour, whether it shows as a list, and a
 * tracking name. The private constructor means the only feed kinds are the ones declared here.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.edition.R

/** Which feed do you want to load the magazine from */
sealed class FeedType private constructor(
    val path: String,
    val pathResourceId: Int?,
    val titleResourceId: Int?,
    val titleString: String?,
    private val toolbarBackgroundColor: Int?,
    val isList: Boolean,
    val trackingName: String
) {
    /**
     * Today is the only fixed feed without a title resource; its titleResourceId and titleString
     * are both null.
     */
    data object Today : FeedType(
        "home",
        R.string.BottomTabBar_Navigation_Path_Home,
        null,
        null,
        R.color.home_toolbar,
        true,
        "home"
    )

    data object TvGuide : FeedType(
        "tv-gids",
        R.string.BottomTabBar_Navigation_Path_Tv_gids,
        R.string.LiveViewer_tvGuide_title,
        null,
        R.color.home_toolbar,
        false,
        "tv guide"
    )

    data object Specials : FeedType(
        "digital-specials",
        R.string.BottomTabBar_Navigation_Path_Specials,
        R.string.LiveViewer_specials_title,
        null,
        R.color.home_toolbar,
        false,
        "specials"
    )

    data object Popular : FeedType(
        "popular",
        R.string.BottomTabBar_Navigation_Path_Popular,
        R.string.LiveViewer_popular_title,
        null,
        R.color.home_toolbar,
        true,
        "popular"
    )

    /**
     * JustIn is the only feed with its own toolbar colour; all others use home_toolbar.
     */
    data object JustIn : FeedType(
        "recent",
        R.string.BottomTabBar_Navigation_Path_Just_in,
        R.string.LiveViewer_justIn_title,
        null,
        R.color.justin_toolbar,
        true,
        "net binnen"
    )

    /**
     * Other has no resource IDs, so its only title is the given titleString, which may be null,
     * and every such feed shares the tracking name "sections".
     */
    class Other(path: String, title: String?, isList: Boolean) : FeedType(
        path,
        null,
        null,
        title,
        R.color.home_toolbar,
        isList,
        "sections"
    )
}
