/*
 * Builds the small text items shown in an article header from a Header: a premium badge, a label
 * and a sub-label, or a liveblog label and sub-label. Each mapper switches on ArticleBrand to pick
 * text casing, style, label type and colours. It returns null when the source text is absent or
 * the brand is Neutral, and logs an error through Tolbaaken in the Neutral case.
 * toLabelHeaderViewDataContent chooses between the liveblog path and the regular path and collects
 * the non-null items into one HeaderViewDataContent. Colours on the regular path go through
 * applyOverlayColorIfNeeded, so overlay articles get plain white or black text whatever the
 * brand's own colour.
 */
package nl.pellatix.edition.article.mappers.header

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import nl.pellatix.edition.article.domain.model.Header
import nl.pellatix.edition.article.domain.model.ImageOverlayStyleTextColor
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.header.HeaderItemHorizontalAlignment
import nl.pellatix.edition.article.model.header.HeaderLabelViewData
import nl.pellatix.edition.article.model.header.HeaderPremiumLabelViewData
import nl.pellatix.edition.article.model.header.HeaderSubLabelViewData
import nl.pellatix.edition.article.model.header.HeaderViewDataContent
import nl.pellatix.edition.article.model.header.style.toHeaderLabelStyle
import nl.pellatix.edition.article.model.header.style.toHeaderPremiumStyle
import nl.pellatix.edition.article.model.header.style.toHeaderSubLabelStyle
import nl.pellatix.edition.article.model.header.style.toLiveblogHeaderLabelStyle
import nl.pellatix.edition.article.model.header.style.toLiveblogHeaderSubLabelStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The light and dark variants come from different neutral steps (600 and 800). This is the border
 * for every regular label and the default border for liveblog labels.
 */
private val defaultLabelBorderColor = RawColor(
    light = AppLightColors.neutral_600,
    dark = AppDarkColors.neutral_800,
)

/**
 * neutral_1000 in both themes. It is the fallback brandSpecificColor of applyOverlayColorIfNeeded
 * and the foreground of the liveblog defaults and most liveblog sub-labels.
 */
private val defaultForegroundColor = RawColor(
    light = AppLightColors.neutral_1000,
    dark = AppDarkColors.neutral_1000,
)

/**
 * Returns brandSpecificColor unchanged unless the type is ArticleType.Overlay. In that case the
 * header's imageOverlayStyle text colour wins: WHITE or BLACK gives that colour in both themes,
 * and UNKNOWN or a missing style falls back to white with a warning. Example: a Humo sub-label
 * keeps torch red on a normal article but turns black on an overlay whose style says BLACK.
 * toLabelViewData also passes the border through here, so on overlays the border matches the text
 * colour.
 */
internal fun Header.applyOverlayColorIfNeeded(
    type: ArticleType,
    brandSpecificColor: ViewDataColor = defaultForegroundColor,
): ViewDataColor {
    // Starts as the caller's colour so that every non-overlay path returns it untouched.
    var finalColor = brandSpecificColor

    // If it's an overlay, override the color based on styling
    if (type is ArticleType.Overlay) {
        // The safe call lets a header without imageOverlayStyle land in the same branch as
        // UNKNOWN.
        when (imageOverlayStyle?.textColor) {
            ImageOverlayStyleTextColor.WHITE -> finalColor =
                RawColor(Color.White, Color.White)

            ImageOverlayStyleTextColor.BLACK -> finalColor =
                RawColor(Color.Black, Color.Black)

            ImageOverlayStyleTextColor.UNKNOWN,
            null,
                -> {
                // The warning is written only when Tolbaaken has a logger set. The white fallback
                // below applies either way.
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Overlay content color is NULL or UNKNOWN. Falling back to WHITE.",
                        null,
                        TolbaakenLogLevel.Warn,
                    )
                }

                finalColor = RawColor(Color.White, Color.White)
            }
        }
    }

    return finalColor
}

/**
 * Returns null when the header has no label. Each brand other than Neutral uses its own label
 * style, the default border and overlay-aware colours. The brands differ only in whether the text
 * carries Uppercase styling (Humo, Libelle, Margriet, Volkskrant) and in the label type.
 */
internal fun Header.toLabelViewData(type: ArticleType): HeaderLabelViewData? {
    return label?.let { labelText ->
        when (type.brand) {
            // DeMorgen, Parool and Trouw pass the label text without styling, so it keeps its
            // original casing.
            ArticleBrand.DeMorgen -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Humo -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Libelle -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Margriet -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Parool -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Trouw -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.PlainText,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            // Volkskrant is the only brand whose regular label is Boxed rather than PlainText.
            ArticleBrand.Volkskrant -> HeaderLabelViewData(
                text = RawString(
                    value = labelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = type.brand.toHeaderLabelStyle(),
                type = HeaderLabelViewData.Type.Boxed,
                borderColor = applyOverlayColorIfNeeded(type, defaultLabelBorderColor),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            // Neutral yields null, so listOfNotNull in toLabelHeaderViewDataContent leaves this
            // row out instead of failing.
            ArticleBrand.Neutral -> {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Neutral brand is not supported for label view data.",
                        null,
                        TolbaakenLogLevel.Error,
                    )
                }

                null
            }
        }
    }
}

/**
 * Takes only the brand, so overlay colours never apply to liveblog labels. It builds one default
 * (uppercase, PlainText, neutral colours, 10dp dot, Spacing.x025 end padding), and each brand then
 * copies it with only the fields it changes. Any field a brand does not name keeps the default
 * value; for example, Humo keeps the neutral text colour and changes only the dot.
 */
internal fun Header.toLiveblogLabelViewData(brand: ArticleBrand): HeaderLabelViewData? {
    return label?.let { labelText ->
        val default = HeaderLabelViewData(
            text = RawString(
                value = labelText,
                styling = ViewDataString.StylingOptions.Uppercase,
            ),
            style = brand.toLiveblogHeaderLabelStyle(),
            type = HeaderLabelViewData.Type.PlainText,
            borderColor = defaultLabelBorderColor,
            foregroundColor = defaultForegroundColor,
            liveblogDotSize = 10.dp,
            liveblogDotPaddingEnd = Spacing.x025,
        )

        when (brand) {
            // DeMorgen uses crimson600 in both themes for the text and the dot, and adds top
            // padding to the dot.
            ArticleBrand.DeMorgen -> default.copy(
                foregroundColor = RawColor(
                    light = AppLightColors.crimson600,
                    dark = AppDarkColors.crimson600,
                ),
                liveblogDotColor = RawColor(
                    light = AppLightColors.crimson600,
                    dark = AppDarkColors.crimson600,
                ),
                liveblogDotPaddingTop = Spacing.x0125,
            )

            // Humo shrinks the dot to 6dp and colours only the dot, using torch red with a
            // different step per theme.
            ArticleBrand.Humo -> default.copy(
                liveblogDotSize = 6.dp,
                liveblogDotColor = RawColor(
                    light = AppLightColors.torchRed500,
                    dark = AppDarkColors.torchRed600,
                ),
            )

            // Libelle and Margriet tint the text and the dot with the same colour pair. Libelle
            // also widens the dot's end padding to Spacing.x050.
            ArticleBrand.Libelle -> default.copy(
                foregroundColor = RawColor(
                    light = AppLightColors.redDamask600,
                    dark = AppDarkColors.redDamask500,
                ),
                liveblogDotColor = RawColor(
                    light = AppLightColors.redDamask600,
                    dark = AppDarkColors.redDamask500,
                ),
                liveblogDotPaddingEnd = Spacing.x050,
            )

            ArticleBrand.Margriet -> default.copy(
                foregroundColor = RawColor(
                    light = AppLightColors.mandy600,
                    dark = AppDarkColors.mandy500,
                ),
                liveblogDotColor = RawColor(
                    light = AppLightColors.mandy600,
                    dark = AppDarkColors.mandy500,
                ),
                liveblogDotPaddingTop = Spacing.x0125,
            )

            // Replacing text with an unstyled RawString removes the Uppercase styling that the
            // default carries. Trouw below does the same.
            ArticleBrand.Parool -> default.copy(
                text = RawString(
                    value = labelText,
                ), // Non-uppercase label
                foregroundColor = RawColor(
                    light = AppLightColors.alizaranCrimson600,
                    dark = AppDarkColors.alizaranCrimson400,
                ),
                liveblogDotColor = RawColor(
                    light = AppLightColors.alizaranCrimson600,
                    dark = AppDarkColors.alizaranCrimson400,
                ),
                liveblogDotPaddingEnd = Spacing.x050,
                liveblogDotPaddingBottom = Spacing.x0125,
            )

            // Trouw keeps the neutral text colour and colours only the dot, with bottom padding of
            // Spacing.x025 against Parool's x0125.
            ArticleBrand.Trouw -> default.copy(
                text = RawString(
                    value = labelText,
                ), // Non-uppercase label
                liveblogDotColor = RawColor(
                    light = AppLightColors.endeavour500,
                    dark = AppDarkColors.endeavour200,
                ),
                liveblogDotPaddingEnd = Spacing.x050,
                liveblogDotPaddingBottom = Spacing.x025,
            )

            // One burnt sienna colour, the same in both themes, is shared by the text and the 6dp
            // dot of a Boxed label.
            ArticleBrand.Volkskrant -> {
                val volkskrantBackgroundColor = RawColor(
                    light = AppLightColors.burntSienna600,
                    dark = AppDarkColors.burntSienna600,
                )

                default.copy(
                    type = HeaderLabelViewData.Type.Boxed,
                    foregroundColor = volkskrantBackgroundColor,
                    liveblogDotSize = 6.dp,
                    liveblogDotColor = volkskrantBackgroundColor,
                    liveblogDotPaddingEnd = Spacing.x050,
                )
            }

            // Neutral discards the prepared default and returns null after logging.
            ArticleBrand.Neutral -> {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Neutral brand is not supported for liveblog label view data.",
                        null,
                        TolbaakenLogLevel.Error,
                    )
                }

                null
            }
        }
    }
}

/**
 * Returns null when the header has no sub-label. Like the liveblog label, it ignores overlay
 * styling, and every brand uses its liveblog sub-label style. Only Humo changes the colour, using
 * the same torch red pair as its liveblog dot; the other brands use the default foreground. Humo,
 * Libelle, Margriet and Volkskrant uppercase the text.
 */
internal fun Header.toLiveblogSubLabelViewData(brand: ArticleBrand): HeaderSubLabelViewData? {
    return subLabel?.let { subLabelText ->
        when (brand) {
            ArticleBrand.DeMorgen -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                ),
                style = brand.toLiveblogHeaderSubLabelStyle(),
                foregroundColor = defaultForegroundColor,
            )

            ArticleBrand.Humo ->
                HeaderSubLabelViewData(
                    text = RawString(
                        value = subLabelText,
                        styling = ViewDataString.StylingOptions.Uppercase,
                    ),
                    style = brand.toLiveblogHeaderSubLabelStyle(),
                    foregroundColor = RawColor(
                        light = AppLightColors.torchRed500,
                        dark = AppDarkColors.torchRed600,
                    ),
                )

            ArticleBrand.Libelle ->
                HeaderSubLabelViewData(
                    text = RawString(
                        value = subLabelText,
                        styling = ViewDataString.StylingOptions.Uppercase,
                    ),
                    style = brand.toLiveblogHeaderSubLabelStyle(),
                    foregroundColor = defaultForegroundColor,
                )

            ArticleBrand.Margriet ->
                HeaderSubLabelViewData(
                    text = RawString(
                        value = subLabelText,
                        styling = ViewDataString.StylingOptions.Uppercase,
                    ),
                    style = brand.toLiveblogHeaderSubLabelStyle(),
                    foregroundColor = defaultForegroundColor,
                )

            ArticleBrand.Parool -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                ),
                style = brand.toLiveblogHeaderSubLabelStyle(),
                foregroundColor = defaultForegroundColor,
            )

            ArticleBrand.Trouw -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                ),
                style = brand.toLiveblogHeaderSubLabelStyle(),
                foregroundColor = defaultForegroundColor,
            )

            ArticleBrand.Volkskrant ->
                HeaderSubLabelViewData(
                    text = RawString(
                        value = subLabelText,
                        styling = ViewDataString.StylingOptions.Uppercase,
                    ),
                    style = brand.toLiveblogHeaderSubLabelStyle(),
                    foregroundColor = defaultForegroundColor,
                )

            ArticleBrand.Neutral -> {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Neutral brand is not supported for liveblog sub label view data.",
                        null,
                        TolbaakenLogLevel.Error,
                    )
                }

                null
            }
        }
    }
}

/**
 * The regular counterpart of toLiveblogSubLabelViewData. It uses the brand's regular sub-label
 * style and routes each colour through applyOverlayColorIfNeeded. It also returns null for Trouw
 * and Volkskrant on Column articles, even when sub-label text exists.
 */
internal fun Header.toSubLabelViewData(type: ArticleType): HeaderSubLabelViewData? {
    return subLabel?.let { subLabelText ->
        val brand = type.brand

        when (brand) {
            ArticleBrand.DeMorgen -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                ),
                style = brand.toHeaderSubLabelStyle(),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            // Torch red is passed as the brand colour, so it shows on normal articles but is
            // replaced by white or black on overlays.
            ArticleBrand.Humo -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = brand.toHeaderSubLabelStyle(),
                foregroundColor = applyOverlayColorIfNeeded(
                    type = type,
                    brandSpecificColor = RawColor(
                        light = AppLightColors.torchRed500,
                        dark = AppDarkColors.torchRed600,
                    ),
                ),
            )

            ArticleBrand.Libelle -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = brand.toHeaderSubLabelStyle(),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Margriet -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = brand.toHeaderSubLabelStyle(),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            ArticleBrand.Parool -> HeaderSubLabelViewData(
                text = RawString(
                    value = subLabelText,
                ),
                style = brand.toHeaderSubLabelStyle(),
                foregroundColor = applyOverlayColorIfNeeded(type),
            )

            // For a Trouw Column the sub-label is dropped entirely, not just restyled.
            ArticleBrand.Trouw ->
                if (type !is ArticleType.Column) {
                    HeaderSubLabelViewData(
                        text = RawString(
                            value = subLabelText,
                        ),
                        style = brand.toHeaderSubLabelStyle(),
                        foregroundColor = applyOverlayColorIfNeeded(type),
                    )
                } else {
                    null
                }

            // The same Column rule applies to Volkskrant, which also uppercases the text when it
            // is shown.
            ArticleBrand.Volkskrant ->
                if (type !is ArticleType.Column) {
                    HeaderSubLabelViewData(
                        text = RawString(
                            value = subLabelText,
                            styling = ViewDataString.StylingOptions.Uppercase,
                        ),
                        style = brand.toHeaderSubLabelStyle(),
                        foregroundColor = applyOverlayColorIfNeeded(type),
                    )
                } else {
                    null
                }

            ArticleBrand.Neutral -> {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(
                        logger,
                        null,
                        "Neutral brand is not supported for sub label view data.",
                        null,
                        TolbaakenLogLevel.Error,
                    )
                }

                null
            }
        }
    }
}

/**
 * Extension on the brand itself. The guard lets only Libelle, Margriet and Parool through, and
 * only when isPremium is true. The when still lists every brand because a when used as an
 * expression must be exhaustive; the branches for the excluded brands return null. Example: Parool
 * with isPremium true gives a label with the resource text, not uppercased, with 4dp padding on
 * both axes; Libelle with isPremium false gives null.
 */
internal fun ArticleBrand.toPremiumLabelViewData(
    isPremium: Boolean,
): HeaderPremiumLabelViewData? {
    return if (
        isPremium &&
        !(
            this == ArticleBrand.DeMorgen || this == ArticleBrand.Humo ||
                this == ArticleBrand.Trouw || this == ArticleBrand.Volkskrant
            ) &&
        this != ArticleBrand.Neutral
    ) {
        when (this) {
            // Libelle uses 6dp horizontal and 2dp vertical padding, the only asymmetric padding
            // here, on a pink background that changes step per theme.
            ArticleBrand.Libelle -> HeaderPremiumLabelViewData(
                text = ResourceString(
                    id = R.string.ArticleDetail_label_premium,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = this.toHeaderPremiumStyle(),
                horizontalPadding = 6.dp,
                verticalPadding = 2.dp,
                backgroundColor = RawColor(
                    light = AppLightColors.tonysPink700,
                    dark = AppDarkColors.tonysPink400,
                ),
            )

            // Margriet sets an explicit black foreground with the single-argument RawColor, over a
            // yellow background that changes step per theme.
            ArticleBrand.Margriet -> HeaderPremiumLabelViewData(
                text = ResourceString(
                    id = R.string.ArticleDetail_label_premium,
                    styling = ViewDataString.StylingOptions.Uppercase,
                ),
                style = this.toHeaderPremiumStyle(),
                horizontalPadding = 4.dp,
                verticalPadding = 4.dp,
                foregroundColor = RawColor(Color.Black),
                backgroundColor = RawColor(
                    light = AppLightColors.parisDaisy700,
                    dark = AppDarkColors.parisDaisy400,
                ),
            )

            // Parool passes no colours, so the HeaderPremiumLabelViewData defaults apply. Its text
            // has no Uppercase styling.
            ArticleBrand.Parool -> HeaderPremiumLabelViewData(
                text = ResourceString(id = R.string.ArticleDetail_label_premium),
                style = this.toHeaderPremiumStyle(),
                horizontalPadding = 4.dp,
                verticalPadding = 4.dp,
            )

            ArticleBrand.Trouw -> null
            ArticleBrand.DeMorgen -> null
            ArticleBrand.Humo -> null
            ArticleBrand.Volkskrant -> null
            ArticleBrand.Neutral-> null
        }
    } else {
        null
    }
}

/**
 * Entry point that assembles the header rows. With a liveblog, the rows are only the liveblog
 * label and sub-label, and the premium badge is never considered. Without one, the rows are
 * premium badge, label and sub-label, in that order. Example: a premium Volkskrant Column with
 * both texts gives no badge (excluded brand), a Boxed label and no sub-label (Column rule), so
 * rows holds one item. rows can be empty when every mapper returns null.
 */
internal fun Header.toLabelHeaderViewDataContent(
    alignment: HeaderItemHorizontalAlignment,
    type: ArticleType,
    hasLiveBlog: Boolean,
): HeaderViewDataContent {
    // List order fixes the order of the rows passed to HeaderViewDataContent, and listOfNotNull
    // drops any item a mapper declined to build.
    val items = if (hasLiveBlog) {
        val liveblogLabel = toLiveblogLabelViewData(type.brand)

        val liveblogSubLabel = toLiveblogSubLabelViewData(type.brand)

        listOfNotNull(
            liveblogLabel,
            liveblogSubLabel,
        )
    } else {
        // isPremium is the Header's own property, read through the receiver.
        val premiumLabel = type.brand
            .toPremiumLabelViewData(isPremium = isPremium)

        val label = toLabelViewData(type)
        val subLabel = toSubLabelViewData(type)

        listOfNotNull(
            premiumLabel,
            label,
            subLabel,
        )
    }

    // baselineItems and horizontalSpacing depend only on the brand, not on which items survived.
    // toRowHorizontalSpacing returns a plain number that is converted to dp here.
    return HeaderViewDataContent(
        rows = items,
        alignment = alignment,
        baselineItems = type.brand
            .shouldBaseLineItems(),
        horizontalSpacing = type.brand
            .toRowHorizontalSpacing().dp,
    )
}
