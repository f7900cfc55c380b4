/*
 * Plain immutable holders for colours, drawable and font resource ids, and sizes; nothing here is
 * computed. The nested Button type is shared by the call-to-action, dialog and spotlight buttons,
 * and a nullable resource id means none is given.
 */
package nl.garnolin.mcdpg.amalia.destination.games

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettingsColor

/**
 * The looks of the games destination, one theme for dark mode and one for light mode; the system
 * setting picks which one shows.
 */
class MCDPGGamesDestinationThemes(
    val dark: GamesDestinationTheme,
    val light: GamesDestinationTheme,
) {
    /**
     * Lets code that holds one GamesDestinationTheme tell whether it is the dark one or the light
     * one.
     */
    enum class ThemeType {
        Dark,
        Light,
    }

    class GamesDestinationTheme(
        val type: ThemeType,
        val branding: Branding,
        val typography: Typography,
        val toolbar: Toolbar,
        val tabs: Tabs,
        val buttons: Buttons,
        val spotlight: Spotlight,
        val premiumLabels: PremiumLabels,
    ) {
        class Branding(
            val colors: Colors,
            val icons: Icons,
        ) {
            class Colors(val brandColor: AmaliaModuleSettingsColor)

            /**
             * Null when no logo resource is set.
             */
            class Icons(@DrawableRes val brandLogo: Int?)
        }

        class Typography(
            val title: Entry,
            val body: Entry,
        ) {
            /**
             * A null font keeps the default font.
             */
            class Entry(
                @FontRes val font: Int?,
                val color: AmaliaModuleSettingsColor,
            )
        }

        /**
         * The colours and back icon of the top bar; the back icon, unlike the brand logo, is
         * required.
         */
        class Toolbar(
            val colors: Colors,
            val icons: Icons,
        ) {
            class Colors(
                val titleColor: AmaliaModuleSettingsColor,
                val backgroundColor: AmaliaModuleSettingsColor,
                val iconTintColor: AmaliaModuleSettingsColor,
            )

            class Icons(@DrawableRes val backIcon: Int)
        }

        /**
         * One label and underline colour pair for each tab state.
         */
        class Tabs(
            val inactive: TabColors,
            val active: TabColors,
        ) {
            class TabColors(
                val labelColor: AmaliaModuleSettingsColor,
                val underlineColor: AmaliaModuleSettingsColor,
            )
        }

        /**
         * The shared look for every kind of button; Capitalisation chooses between all caps and
         * the text as given.
         */
        class Button(
            val colors: Colors,
            val capitalisation: Capitalisation,
            val cornerRadius: Int,
        ) {
            class Colors(
                val backgroundColor: AmaliaModuleSettingsColor,
                val textColor: AmaliaModuleSettingsColor,
                val borderColor: AmaliaModuleSettingsColor,
            )

            enum class Capitalisation {
                AllCaps,
                NoTransformation,
            }
        }

        /**
         * The buttons of regular screens. They are separate from Spotlight.Buttons, which has no
         * dialog or link entry.
         */
        class Buttons(
            val cta: Cta,
            val dialog: Dialog,
            val link: Link,
        ) {
            class Cta(
                val primary: Button,
                val secondary: Button,
            )

            class Dialog(val primary: Button)

            /**
             * Links have only a colour, not a full Button look.
             */
            class Link(val color: AmaliaModuleSettingsColor)
        }

        /**
         * The spotlight's own primary and secondary buttons and its image sizes.
         */
        class Spotlight(
            val buttons: Buttons,
            val image: Image,
        ) {
            class Buttons(
                val primary: Button,
                val secondary: Button,
            )

            /**
             * The large size is used on large screens.
             */
            class Image(
                val imageSizeDp: Int,
                val largeImageSizeDp: Int,
            )
        }

        /**
         * A single drawable for marking premium content.
         */
        class PremiumLabels(@DrawableRes val premiumIcon: Int)
    }
}
