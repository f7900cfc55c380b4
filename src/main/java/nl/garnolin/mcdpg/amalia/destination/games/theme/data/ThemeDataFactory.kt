/*
 * Builds the destination's complete ThemeData from one theme settings object by asking each
 * section's own factory for its part. The material colours are built first because several
 * sections take the resulting palette instead of the raw theme, which keeps them in line with the
 * Material colour scheme. Some sections need neither input and are built without arguments.
 * createThemeData keeps no state of its own between calls.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data

import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.carouselchip.CarouselChipsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.cta.CtaThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.dialog.DialogThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.divider.DividerThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.gameitem.GameItemThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.gamestate.GameStateThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomePlaylistsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeShortBundlesThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.material.MaterialThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.BundlePageThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.page.DetailPageThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.push.PushThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.section.SectionThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.skeleton.SkeletonThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.spotlight.SpotlightThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.tab.TabsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.toolbar.ToolbarThemeData

/**
 * One factory per ThemeData section is injected, which is why the parameter-count warning is
 * suppressed. Adding a section means adding a constructor parameter here and a field in ThemeData.
 */
@Suppress("LongParameterList")
internal class ThemeDataFactory(
    private val toolbarThemeDataFactory: ToolbarThemeData.Factory,
    private val tabsThemeDataFactory: TabsThemeData.Factory,
    private val materialThemeDataFactory: MaterialThemeData.Factory,
    private val gameItemThemeDataFactory: GameItemThemeData.Factory,
    private val homeRecentlyPlayedThemeDataFactory: HomeRecentlyPlayedThemeData.Factory,
    private val homeNewsItemsThemeDataFactory: HomeNewsItemsThemeData.Factory,
    private val homePlaylistsThemeDataFactory: HomePlaylistsThemeData.Factory,
    private val homeFeaturedThemeDataFactory: HomeFeaturedThemeData.Factory,
    private val ctaThemeDataFactory: CtaThemeData.Factory,
    private val dividerThemeDataFactory: DividerThemeData.Factory,
    private val skeletonThemeDataFactory: SkeletonThemeData.Factory,
    private val gameStateThemeDataFactory: GameStateThemeData.Factory,
    private val dialogThemeDataFactory: DialogThemeData.Factory,
    private val carouselChipsThemeDataFactory: CarouselChipsThemeData.Factory,
    private val spotlightThemeDataFactory: SpotlightThemeData.Factory,
    private val sectionThemeDataFactory: SectionThemeData.Factory,
    private val detailPageThemeDataFactory: DetailPageThemeData.Factory,
    private val bundlePageThemeDataFactory: BundlePageThemeData.Factory,
    private val homeShortBundlesThemeDataFactory: HomeShortBundlesThemeData.Factory,
    private val pushThemeDataFactory: PushThemeData.Factory,
) {
    /**
     * Takes the settings of one theme and returns the data every page is drawn with. The result
     * depends only on that theme and on what the section factories do with it.
     */
    fun createThemeData(theme: MCDPGGamesDestinationThemes.GamesDestinationTheme): ThemeData {
        // The material section is built once per call and reused twice: as the material field and
        // as the source of the palette.
        val material = materialThemeDataFactory.create(theme)
        // The palette feeds recently played, divider and skeleton on its own, and game state and
        // carousel chips together with the theme. Changing the material colours therefore changes
        // all of these.
        val palette = material.colors
        // The arguments are named, so their order does not have to follow the constructor.
        // homeGameBundles comes from the short bundles factory. homePlaylists, homeFeatured,
        // detailPage, bundlePage and homeGameBundles take no theme input.
        return ThemeData(
            toolbar = toolbarThemeDataFactory.create(theme),
            tabs = tabsThemeDataFactory.create(theme),
            material = material,
            gameItem = gameItemThemeDataFactory.create(theme),
            homeRecentlyPlayed = homeRecentlyPlayedThemeDataFactory.create(palette),
            homeNewsItems = homeNewsItemsThemeDataFactory.create(theme),
            homePlaylists = homePlaylistsThemeDataFactory.create(),
            homeFeatured = homeFeaturedThemeDataFactory.create(),
            cta = ctaThemeDataFactory.create(theme),
            divider = dividerThemeDataFactory.create(palette),
            skeleton = skeletonThemeDataFactory.create(palette),
            gameState = gameStateThemeDataFactory.create(theme, palette),
            dialog = dialogThemeDataFactory.create(theme),
            carouselChips = carouselChipsThemeDataFactory.create(theme, palette),
            spotlight = spotlightThemeDataFactory.create(theme),
            section = sectionThemeDataFactory.create(theme),
            detailPage = detailPageThemeDataFactory.create(),
            bundlePage = bundlePageThemeDataFactory.create(),
            homeGameBundles = homeShortBundlesThemeDataFactory.create(),
            push = pushThemeDataFactory.create(theme),
        )
    }
}
