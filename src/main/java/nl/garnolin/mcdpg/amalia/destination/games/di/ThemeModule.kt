/*
 * Registers with Koin the font and color factories, one nested Factory class per theme data type,
 * and the central ThemeDataFactory, so each can be obtained from the container. Each entry is a
 * constructor reference, so Koin builds the object by resolving every constructor parameter from
 * the container when it is looked up. If a parameter type is not registered in any loaded module,
 * that lookup fails. Because every entry is a factory, each lookup builds a new instance and no
 * state is shared between callers.
 */
package nl.garnolin.mcdpg.amalia.destination.games.di

import nl.garnolin.mcdpg.amalia.destination.games.theme.ColorFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.FontFamilyFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.ThemeDataFactory
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.carouselchip.CarouselChipsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.cta.CtaThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.dialog.DialogThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.divider.DividerThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.gameitem.GameItemThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.gamestate.GameStateThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeFeaturedThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeNewsItemsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomePlaylistsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedDimensionsThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeRecentlyPlayedThemeData
import nl.garnolin.mcdpg.amalia.destination.games.theme.data.list.HomeShortBundlesDimensionsThemeData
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
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Koin dependency injection module for all theme-related components.
 *
 * This module provides:
 * - Factories for font families and color schemes
 * - Theme data factories for each UI component
 * - Centralized theme data factory
 *
 * All components are registered as factories.
 */
internal val themeModule =
    module {
        // factoryOf works out the constructor's parameters from the reference, so a new parameter
        // on FontFamilyFactory or ColorFactory needs no edit here, as long as its type can be
        // resolved.
        factoryOf(::FontFamilyFactory)
        factoryOf(::ColorFactory)
        // ToolbarThemeData::Factory refers to the nested class's constructor. Each definition is
        // bound to its own nested type, so the many classes that share the simple name Factory do
        // not clash.
        factoryOf(ToolbarThemeData::Factory)
        factoryOf(TabsThemeData::Factory)
        factoryOf(MaterialThemeData::Factory)
        factoryOf(GameItemThemeData::Factory)
        // Dimensions factories and their matching list theme factories are separate registrations.
        // Their order in this block does not matter, because Koin resolves a definition only when
        // it is requested.
        factoryOf(HomeRecentlyPlayedDimensionsThemeData::Factory)
        factoryOf(HomeRecentlyPlayedThemeData::Factory)
        factoryOf(HomeShortBundlesDimensionsThemeData::Factory)
        factoryOf(HomeShortBundlesThemeData::Factory)
        factoryOf(HomeFeaturedDimensionsThemeData::Factory)
        factoryOf(HomeNewsItemsThemeData::Factory)
        factoryOf(HomeNewsItemDimensionsThemeData::Factory)
        factoryOf(HomeFeaturedThemeData::Factory)
        factoryOf(HomePlaylistsThemeData::Factory)
        factoryOf(DetailPageThemeData::Factory)
        factoryOf(BundlePageThemeData::Factory)
        factoryOf(CtaThemeData::Factory)
        factoryOf(DividerThemeData::Factory)
        factoryOf(SkeletonThemeData::Factory)
        factoryOf(GameStateThemeData::Factory)
        factoryOf(DialogThemeData::Factory)
        factoryOf(CarouselChipsThemeData::Factory)
        factoryOf(SpotlightThemeData::Factory)
        factoryOf(SectionThemeData::Factory)
        factoryOf(PushThemeData::Factory)
        // ThemeDataFactory is listed last, but that does not decide anything. Whatever it needs is
        // looked up when it is requested, not when this module is declared.
        factoryOf(::ThemeDataFactory)
    }
