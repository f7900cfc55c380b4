/*
 * Decides which footer an article gets and, for advertorials, builds an info banner from the
 * information's description. Construct ArticleFooterMapper with both inputs and call invoke. The
 * result is Empty unless information is present and the type is a Neutral-branded advertorial. The
 * banner's background then follows the advertorial's flavor, with separate light and dark colors.
 */
package nl.pellatix.edition.article.mappers.footer

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.article.domain.model.Information
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.footer.FooterInfoBannerViewData
import nl.pellatix.edition.article.model.footer.FooterViewData
import nl.pellatix.edition.article.model.footer.style.toFooterInfoBannerStyle
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ViewDataColor

internal class ArticleFooterMapper(
    private val information: Information?,
    private val type: ArticleType,
) {

    /**
     * Null information is checked first, so the later branch can pass information on as non-null
     * through a smart cast of the private val.
     */
    internal operator fun invoke() = when {
        information == null -> FooterViewData.Empty
        // Both conditions must hold. An advertorial of any other brand, or a non-advertorial,
        // falls through to Empty.
        type is ArticleType.Basic.Advertorial && type.brand is ArticleBrand.Neutral -> toViewData(type, information)
        else -> FooterViewData.Empty
    }

    /**
     * The description is shown verbatim as a RawString, not looked up as a resource.
     */
    private fun toViewData(type: ArticleType.Basic.Advertorial, information: Information): FooterViewData =
        FooterViewData.Advertorial(
            infoBanner = FooterInfoBannerViewData(
                message = StyleableViewDataString(
                    text = RawString(information.description),
                    style = toFooterInfoBannerStyle(),
                ),
                backgroundColor = type.toAdvertorialBackgroundColor(),
            )
        )

    /**
     * This when has no else branch, so a new DpgBrand value needs a case here. For example, flavor
     * Humo gives light yellow200 and dark neutral_300.
     */
    private fun ArticleType.Basic.Advertorial.toAdvertorialBackgroundColor(): ViewDataColor = when (flavor) {
        DpgBrand.DeMorgen -> RawColor(
            light = AppLightColors.green100,
            dark = AppDarkColors.neutral_300,
        )

        DpgBrand.Humo,
        DpgBrand.Volkskrant,
        -> RawColor(
            light = AppLightColors.yellow200,
            dark = AppDarkColors.neutral_300,
        )

        DpgBrand.Libelle,
        DpgBrand.Margriet,
        -> RawColor(
            light = AppLightColors.neutral_100,
            dark = AppLightColors.neutral_300,
        )

        DpgBrand.Parool -> RawColor(
            light = AppLightColors.green100,
            dark = AppDarkColors.neutral_300,
        )

        DpgBrand.Trouw -> RawColor(
            light = AppLightColors.violet200,
            dark = AppDarkColors.neutral_300,
        )
    }
}
