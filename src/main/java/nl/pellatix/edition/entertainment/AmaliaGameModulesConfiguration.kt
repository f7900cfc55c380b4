/*
 * Builds the two Amalia games modules for this edition: a destination module whose themes are
 * derived from a GamesBrandStyle, and a player module whose themes are fixed resource ids plus a
 * user-id callback. On the destination path, data flows one way. Brand style colours are converted
 * to packed ARGB Ints and wrapped as AmaliaModuleSettingsColor.Literal. They are then nested into
 * dark and light GamesDestinationTheme values and handed to AmaliaDestinationGamesModule. Neither
 * function keeps state, since each call constructs new module objects from its arguments alone.
 * The only shared value between the two modules is GamesBrandStyle.TOOLBAR_NAVIGATION_ICON, used
 * as the destination back icon and the player close icon.
 */
package nl.pellatix.edition.entertainment

import androidx.compose.ui.graphics.toArgb
import nl.garnolin.mcdpg.amalia.destination.games.AmaliaDestinationGamesModule
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationThemes
import nl.garnolin.mcdpg.amalia.destination.games.player.AmaliaDestinationGamesPlayerModule
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor
import nl.pellatix.edition.entertainment.ui.style.GamesBrandStyle
import nl.pellatix.edition.feature.component.entertainment.R

/**
 * Every colour is read from gamesBrandStyle.darkColors or lightColors and converted with Compose
 * toArgb, which packs it into an sRGB ARGB Int. For example, Color(0xFF112233) ends up as the Int
 * 0xFF112233 inside Literal. Because the Ints are computed during this call, the returned module
 * holds those numbers rather than references back to gamesBrandStyle. Fonts, corner radii,
 * spotlight image sizes and the capitalisation constants are not split by mode, so both themes
 * receive identical values for them and only the colours differ.
 */
fun selectivesAmaliaDestinationGamesModule(
    gamesBrandStyle: GamesBrandStyle
): AmaliaDestinationGamesModule {
    // The dark and light blocks mirror each other line for line. Apart from ThemeType, each reads
    // the same field names, dark from darkColors and light from lightColors, so a field added or
    // renamed in one block must be repeated in the other. Some slots reuse other values: the
    // dialog primary button takes the spotlight primary background, label, border and corner
    // radius, differing only by BUTTONS_DIALOG_CAPITALISATION, and the link colour reuses
    // titleColor. brandLogo is null in both themes, and both use R.drawable.ic_paid_content_badge
    // as the premium icon.
    val themes = MCDPGGamesDestinationThemes(
        dark = MCDPGGamesDestinationThemes.GamesDestinationTheme(
            type = MCDPGGamesDestinationThemes.ThemeType.Dark,
            branding = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding(
                colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Colors(
                    brandColor = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.darkColors.primaryColor.toArgb()),
                ),
                icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Icons(
                    brandLogo = null
                )
            ),
            typography = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography(
                title = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(
                    font = gamesBrandStyle.titleFont,
                    color = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.darkColors.titleColor.toArgb()),
                ),
                body = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(
                    font = gamesBrandStyle.bodyFont,
                    color = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.darkColors.bodyColor.toArgb()),
                )
            ),
            toolbar = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar(
                colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Colors(
                    titleColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.toolbarTitleColor.toArgb()
                    ),
                    backgroundColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.toolbarBackgroundColor.toArgb()
                    ),
                    iconTintColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.toolbarIconTintColor.toArgb()
                    ),
                ),
                icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Icons(
                    backIcon = GamesBrandStyle.TOOLBAR_NAVIGATION_ICON,
                )
            ),
            tabs = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs(
                inactive = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(
                    labelColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.tabsInactiveLabelColor.toArgb()
                    ),
                    underlineColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.tabsInactiveUnderlineColor.toArgb()
                    ),
                ),
                active = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(
                    labelColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.tabsActiveLabelColor.toArgb()
                    ),
                    underlineColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.tabsActiveUnderlineColor.toArgb()
                    ),
                )
            ),
            buttons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons(
                cta = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Cta(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_CTA_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsCtaPrimaryCornerRadius
                    ),
                    secondary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaSecondaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaSecondaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsCtaSecondaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_CTA_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsCtaSecondaryCornerRadius
                    )
                ),
                dialog = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Dialog(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_DIALOG_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightPrimaryCornerRadius
                    ),
                ),
                link = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Link(
                    color = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.darkColors.titleColor.toArgb()
                    )
                ),
            ),
            spotlight = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight(
                buttons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Buttons(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_SPOTLIGHT_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightPrimaryCornerRadius
                    ),
                    secondary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightSecondaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightSecondaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.darkColors.buttonsSpotlightSecondaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_SPOTLIGHT_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightSecondaryCornerRadius
                    )
                ),
                image = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Image(
                    imageSizeDp = gamesBrandStyle.spotlightImageSizeDp,
                    largeImageSizeDp = gamesBrandStyle.spotlightImageLargeSizeDp
                )
            ),

            premiumLabels = MCDPGGamesDestinationThemes.GamesDestinationTheme.PremiumLabels(
                premiumIcon = R.drawable.ic_paid_content_badge
            )
        ),
        light = MCDPGGamesDestinationThemes.GamesDestinationTheme(
            type = MCDPGGamesDestinationThemes.ThemeType.Light,
            branding = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding(
                colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Colors(
                    brandColor = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.lightColors.primaryColor.toArgb()),
                ),
                icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Branding.Icons(
                    brandLogo = null
                )
            ),
            typography = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography(
                title = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(
                    font = gamesBrandStyle.titleFont,
                    color = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.lightColors.titleColor.toArgb()),
                ),
                body = MCDPGGamesDestinationThemes.GamesDestinationTheme.Typography.Entry(
                    font = gamesBrandStyle.bodyFont,
                    color = AmaliaModuleSettingsColor.Literal(gamesBrandStyle.lightColors.bodyColor.toArgb()),
                )
            ),
            toolbar = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar(
                colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Colors(
                    titleColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.toolbarTitleColor.toArgb()
                    ),
                    backgroundColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.toolbarBackgroundColor.toArgb()
                    ),
                    iconTintColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.toolbarIconTintColor.toArgb()
                    ),
                ),
                icons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Toolbar.Icons(
                    backIcon = GamesBrandStyle.TOOLBAR_NAVIGATION_ICON,
                )
            ),
            tabs = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs(
                inactive = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(
                    labelColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.tabsInactiveLabelColor.toArgb()
                    ),
                    underlineColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.tabsInactiveUnderlineColor.toArgb()
                    ),
                ),
                active = MCDPGGamesDestinationThemes.GamesDestinationTheme.Tabs.TabColors(
                    labelColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.tabsActiveLabelColor.toArgb()
                    ),
                    underlineColor = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.tabsActiveUnderlineColor.toArgb()
                    ),
                )
            ),
            buttons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons(
                cta = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Cta(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_CTA_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsCtaPrimaryCornerRadius
                    ),
                    secondary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaSecondaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaSecondaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsCtaSecondaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_CTA_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsCtaSecondaryCornerRadius
                    )
                ),
                dialog = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Dialog(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_DIALOG_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightPrimaryCornerRadius
                    ),
                ),
                link = MCDPGGamesDestinationThemes.GamesDestinationTheme.Buttons.Link(
                    color = AmaliaModuleSettingsColor.Literal(
                        gamesBrandStyle.lightColors.titleColor.toArgb()
                    )
                ),
            ),
            spotlight = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight(
                buttons = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Buttons(
                    primary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightPrimaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_SPOTLIGHT_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightPrimaryCornerRadius
                    ),
                    secondary = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button(
                        colors = MCDPGGamesDestinationThemes.GamesDestinationTheme.Button.Colors(
                            backgroundColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightSecondaryBackgroundColor.toArgb()
                            ),
                            textColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightSecondaryLabelColor.toArgb()
                            ),
                            borderColor = AmaliaModuleSettingsColor.Literal(
                                gamesBrandStyle.lightColors.buttonsSpotlightSecondaryBorderColor.toArgb()
                            ),
                        ),
                        capitalisation = GamesBrandStyle.BUTTONS_SPOTLIGHT_CAPITALISATION,
                        cornerRadius = gamesBrandStyle.buttonsSpotlightSecondaryCornerRadius
                    )
                ),
                image = MCDPGGamesDestinationThemes.GamesDestinationTheme.Spotlight.Image(
                    imageSizeDp = gamesBrandStyle.spotlightImageSizeDp,
                    largeImageSizeDp = gamesBrandStyle.spotlightImageLargeSizeDp
                )
            ),
            premiumLabels = MCDPGGamesDestinationThemes.GamesDestinationTheme.PremiumLabels(
                premiumIcon = R.drawable.ic_paid_content_badge
            )
        ),
    )

    // The themes value is the only argument passed, and the trailing lambda is empty, so this
    // function performs no further destination setup. Kotlin evaluates the whole themes tree
    // before this constructor runs, so any exception raised while reading gamesBrandStyle surfaces
    // before a module object exists.
    return AmaliaDestinationGamesModule(
        themes = themes,
    ) {
    }
}

/**
 * Unlike the destination module, the player themes use Android colour and drawable resource ids
 * directly rather than ARGB Literal values. They do not read from GamesBrandStyle, except for
 * TOOLBAR_NAVIGATION_ICON, which keeps the back icon the same as the destination toolbar. Both
 * player themes give toolbarBackgroundRes a black resource and set toolbarHeightDp to 64f. The dark and light
 * Colors and Icons blocks set different named arguments, so each theme leaves the colour and icon
 * slots it does not name at whatever the constructor provides. Compare both blocks argument by
 * argument before assuming they mirror each other. getUserIdCallback is not invoked here. It is
 * handed to the module unchanged as legacyGigyaUserIdProvider, so the module decides when the user id is read, and
 * each read yields whatever the callback returns at that moment. The trailing lambda is empty, so
 * no further player setup happens in this function.
 */
fun selectivesAmaliaDestinationGamesPlayerModule(
    getUserIdCallback: () -> String?,
) = AmaliaDestinationGamesPlayerModule(
    themesData = MCDPGGameDestinationPlayerThemesData(
        dark = MCDPGGameDestinationPlayerThemesData.PlayerTheme(
            colors = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Colors(
                toolbarBackgroundRes = R.color.black,
                premiumToolbarBackgroundDarkModeRes = R.color.black,
                toolbarIconResDarkMode = R.color.white,
                premiumToolbarIconResDarkMode = R.color.white,
            ),
            icons = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Icons(
                closeIconRes = GamesBrandStyle.TOOLBAR_NAVIGATION_ICON,
                shareIconRes = R.drawable.ic_social_share,
                feedbackIconRes = R.drawable.mcdpg_ic_feedback,
                premiumIconDarkModeRes = R.drawable.ic_game_paid_content_toolbar,
            ),
            dimens = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Dimens(
                toolbarHeightDp = 64f,
            )
        ),
        light = MCDPGGameDestinationPlayerThemesData.PlayerTheme(
            colors = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Colors(
                toolbarBackgroundRes = R.color.black,
                premiumToolbarBackgroundLightModeRes = R.color.black,
                premiumToolbarIconResLightMode = R.color.white,
                toolbarIconResLightMode = R.color.white,
            ),
            icons = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Icons(
                closeIconRes = GamesBrandStyle.TOOLBAR_NAVIGATION_ICON,
                shareIconRes = R.drawable.ic_social_share,
                feedbackIconRes = R.drawable.mcdpg_ic_feedback,
                premiumIconLightModeRes = R.drawable.ic_game_paid_content_toolbar,
            ),
            dimens = MCDPGGameDestinationPlayerThemesData.PlayerTheme.Dimens(
                toolbarHeightDp = 64f,
            )
        ),
    ),
    legacyGigyaUserIdProvider = getUserIdCallback
) {
}
