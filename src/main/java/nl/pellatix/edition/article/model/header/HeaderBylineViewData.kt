/*
 * Describes the byline under an article header as one of three variants, each with its own bottom
 * spacing. Simple and Detailed share an optional date and optional authors. Detailed adds an
 * optional image credit and a required divider choice. SourceBrand requires a date, a brand label
 * and a logo URL.
 */
package nl.pellatix.edition.article.model.header

import androidx.annotation.DrawableRes

import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.StyleableViewDataString
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

sealed class HeaderBylineViewData : HeaderItemContentViewData() {

    /**
     * Abstract so that every variant must supply spacing, letting callers read it without matching
     * on the subtype.
     */
    abstract val bottomSpacing: ResponsiveSpacing

    data class Simple(
        val date: DateContent?,
        override val bottomSpacing: ResponsiveSpacing,
        val authors: Authors?,
    ) : HeaderBylineViewData()

    data class Detailed(
        val date: DateContent?,
        override val bottomSpacing: ResponsiveSpacing,
        val authors: Authors?,
        val imageCredit: ImageCredit?,
        val bottomDivider: BottomDivider,
    ) : HeaderBylineViewData() {


        data class ImageCredit(
            val label: StyleableViewDataString,
            val credit: StyleableViewDataString
        )

        /**
         * Non-null on Detailed, so having no divider is expressed by None rather than by null.
         */
        sealed class BottomDivider {
            data class Decorator(@DrawableRes val resource: Int, val crop: Boolean) : BottomDivider()
            data object Line : BottomDivider()
            data object None : BottomDivider()
        }
    }

    data class SourceBrand(
        val date: DateContent,
        override val bottomSpacing: ResponsiveSpacing,
        val brandLabel: StyleableViewDataString,
        val brandLogoUrl: String
    ): HeaderBylineViewData()

    data class DateContent(
        val text: ViewDataString,
        val style: ResponsiveTextStyle,
        val color: ViewDataColor
    )

    /**
     * The label may be null, but the author list is always present, though it may be empty.
     */
    data class Authors(
        val label: StyleableViewDataString?,
        val authors: List<ClickableContent>,
        val authorColor: ViewDataColor
    )

    /**
     * Each author holds both a separator and an end separator; which one is shown is not chosen
     * here.
     */
    data class ClickableContent(
        val author: StyleableViewDataString,
        val urlPath: String,
        val authorSeparator: StyleableViewDataString,
        val authorEndSeparator: StyleableViewDataString,
    )

}
