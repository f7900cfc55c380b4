/*
 * Assembles the ThemeDataFactory that aggregates every per-component theme data factory. invoke
 * resolves twenty Factory instances from the Koin scope one by one, then hands them positionally
 * to the ThemeDataFactory constructor. Several of these resolutions cascade through the
 * definitions in this package: the home featured and news items factories pull in their dimensions
 * factories, which in turn pull in the home page screen-size dimension provider. Unlike the
 * sibling definitions, this is an object with a concrete return type rather than Any.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.data.ThemeDataFactory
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being an object with no fields, a single instance serves every invocation and nothing carries
 * over between resolutions.
 */
internal object ThemeDataFactoryDefinition : (Scope, ParametersHolder) -> ThemeDataFactory {

    /**
     * The declared return type is the concrete ThemeDataFactory, unlike the Any returned by the
     * sibling definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThemeDataFactory {
        // Lookups run in alphabetical order of type; if any one is missing, Koin's resolution
        // error aborts the call before the constructor runs, so no partly built ThemeDataFactory
        // is returned.
        val bundlePageThemeDataFactory: BundlePageThemeData.Factory = scope.get()
        val carouselChipsThemeDataFactory: CarouselChipsThemeData.Factory = scope.get()
        val ctaThemeDataFactory: CtaThemeData.Factory = scope.get()
        val detailPageThemeDataFactory: DetailPageThemeData.Factory = scope.get()
        val dialogThemeDataFactory: DialogThemeData.Factory = scope.get()
        val dividerThemeDataFactory: DividerThemeData.Factory = scope.get()
        val gameItemThemeDataFactory: GameItemThemeData.Factory = scope.get()
        val gameStateThemeDataFactory: GameStateThemeData.Factory = scope.get()
        // When supplied by HomeFeaturedThemeDataDefinition, resolving this first resolves the
        // featured dimensions factory and, through it, the home page screen-size provider.
        val homeFeaturedThemeDataFactory: HomeFeaturedThemeData.Factory = scope.get()
        val homeNewsItemsThemeDataFactory: HomeNewsItemsThemeData.Factory = scope.get()
        val homePlaylistsThemeDataFactory: HomePlaylistsThemeData.Factory = scope.get()
        val homeRecentlyPlayedThemeDataFactory: HomeRecentlyPlayedThemeData.Factory = scope.get()
        val homeShortBundlesThemeDataFactory: HomeShortBundlesThemeData.Factory = scope.get()
        val materialThemeDataFactory: MaterialThemeData.Factory = scope.get()
        val pushThemeDataFactory: PushThemeData.Factory = scope.get()
        val sectionThemeDataFactory: SectionThemeData.Factory = scope.get()
        val skeletonThemeDataFactory: SkeletonThemeData.Factory = scope.get()
        val spotlightThemeDataFactory: SpotlightThemeData.Factory = scope.get()
        val tabsThemeDataFactory: TabsThemeData.Factory = scope.get()
        val toolbarThemeDataFactory: ToolbarThemeData.Factory = scope.get()

        // Arguments are positional and follow the constructor, not the lookups above: toolbar
        // comes first and push last. Adding a factory therefore means both adding a lookup and
        // inserting the value at its constructor slot here.
        return ThemeDataFactory(
            toolbarThemeDataFactory,
            tabsThemeDataFactory,
            materialThemeDataFactory,
            gameItemThemeDataFactory,
            homeRecentlyPlayedThemeDataFactory,
            homeNewsItemsThemeDataFactory,
            homePlaylistsThemeDataFactory,
            homeFeaturedThemeDataFactory,
            ctaThemeDataFactory,
            dividerThemeDataFactory,
            skeletonThemeDataFactory,
            gameStateThemeDataFactory,
            dialogThemeDataFactory,
            carouselChipsThemeDataFactory,
            spotlightThemeDataFactory,
            sectionThemeDataFactory,
            detailPageThemeDataFactory,
            bundlePageThemeDataFactory,
            homeShortBundlesThemeDataFactory,
            pushThemeDataFactory
        )
    }
}
