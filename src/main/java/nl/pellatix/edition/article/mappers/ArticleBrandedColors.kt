/*
 * Chooses light and dark theme colors for an article from its ArticleType and brand. Backgrounds
 * differ only in the light color, and only Column articles get a brand tint. Link text colors
 * follow ArticleBrand, except advertorials, which branch on their DpgBrand flavor instead. Every
 * brand when has no else, so adding a brand makes each of them fail to compile until it is
 * handled.
 */
package nl.pellatix.edition.article.mappers

import androidx.compose.ui.graphics.Color
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * Every background shares AppDarkColors.neutral_100 in dark mode, so brand tints show in light
 * mode only.
 */
private fun articleBackgroundColor(
    light: Color,
) = RawColor(
    light = light,
    dark = AppDarkColors.neutral_100,
)

/**
 * Basic, Luxury and Overlay always get the neutral light background. Column picks a per-brand
 * tint, so a Humo column gets turbo100 in light mode.
 */
internal fun ArticleType.toArticleBackgroundColor(): ViewDataColor = when (this) {
    is ArticleType.Basic -> articleBackgroundColor(AppLightColors.neutral_100)
    is ArticleType.Column ->
        when (brand) {
            ArticleBrand.DeMorgen -> articleBackgroundColor(AppLightColors.ecstasy200)
            ArticleBrand.Humo -> articleBackgroundColor(AppLightColors.turbo100)
            ArticleBrand.Libelle,
            ArticleBrand.Margriet,
            ArticleBrand.Trouw,
            ArticleBrand.Volkskrant,
            ArticleBrand.Neutral,
            -> articleBackgroundColor(AppLightColors.neutral_100)

            ArticleBrand.Parool -> articleBackgroundColor(AppLightColors.alizaranCrimson100)
        }

    is ArticleType.Luxury -> articleBackgroundColor(AppLightColors.neutral_100)
    is ArticleType.Overlay -> articleBackgroundColor(AppLightColors.neutral_100)
}

/**
 * Advertorials are matched first because they are Basic types too and would otherwise fall into
 * the brand branch. Any other type uses its ArticleBrand, so a Parool column and a Parool basic
 * article share one link color.
 */
internal fun ArticleType.toArticleLinkTextColor(): ViewDataColor = when (this) {
    is ArticleType.Basic.Advertorial -> this.toAdvertorialLinkTextColor()
    else -> when (brand) {
        ArticleBrand.DeMorgen -> RawColor(
            light = AppLightColors.crimson600,
            dark = AppDarkColors.crimson500,
        )

        ArticleBrand.Humo -> RawColor(
            light = AppLightColors.torchRed500,
            dark = AppDarkColors.torchRed600,
        )

        ArticleBrand.Libelle -> RawColor(
            light = AppLightColors.redDamask600,
            dark = AppDarkColors.redDamask600,
        )

        ArticleBrand.Margriet -> RawColor(
            light = AppLightColors.tradewind600,
            dark = AppDarkColors.tradewind700,
        )

        ArticleBrand.Parool -> RawColor(
            light = AppLightColors.alizaranCrimson600,
            dark = AppDarkColors.alizaranCrimson500,
        )

        ArticleBrand.Neutral -> RawColor(
            light = AppLightColors.neutral_1000,
            dark = AppDarkColors.neutral_1000,
        )

        ArticleBrand.Trouw -> RawColor(
            light = AppLightColors.endeavour500,
            dark = AppDarkColors.endeavour500,
        )

        ArticleBrand.Volkskrant -> RawColor(
            light = AppLightColors.cerulean500,
            dark = AppDarkColors.cerulean500,
        )
    }
}

/**
 * Branches on flavor because most advertorials carry ArticleBrand.Neutral as their brand. Five
 * flavors use neutral_1000 in dark mode, while Libelle and Margriet match their regular brand link
 * colors.
 */
private fun ArticleType.Basic.Advertorial.toAdvertorialLinkTextColor(): RawColor = when (flavor) {
    DpgBrand.DeMorgen -> RawColor(
        light = AppLightColors.green500,
        dark = AppDarkColors.neutral_1000,
    )

    DpgBrand.Humo -> RawColor(
        light = AppLightColors.yellow1000,
        dark = AppDarkColors.neutral_1000,
    )

    DpgBrand.Libelle -> RawColor(
        light = AppLightColors.redDamask600,
        dark = AppDarkColors.redDamask600,
    )

    DpgBrand.Margriet -> RawColor(
        light = AppLightColors.tradewind600,
        dark = AppDarkColors.tradewind700,
    )

    DpgBrand.Parool -> RawColor(
        light = AppLightColors.green500,
        dark = AppDarkColors.neutral_1000,
    )

    DpgBrand.Trouw -> RawColor(
        light = AppLightColors.violet500,
        dark = AppDarkColors.neutral_1000,
    )

    DpgBrand.Volkskrant -> RawColor(
        light = AppLightColors.yellow1000,
        dark = AppDarkColors.neutral_1000,
    )
}
