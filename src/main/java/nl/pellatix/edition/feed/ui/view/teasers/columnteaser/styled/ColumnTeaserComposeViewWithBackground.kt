/*
 * Renders one column teaser in a feed section: a horizontal layout for DEFAULT sections, a
 * vertical one for SWIM_LANE_SQUARE, and an empty box for any other section type. The public
 * composable reads the teaser's label, title, intro and image elements and works out an optional
 * text colour. It then wraps the chosen view in a Box whose modifier comes from
 * generateTeaserModifier. That chain sets the padding, click handling, size, optional aspect
 * ratio, and either a background fill or a border. Read history state is remembered for the teaser
 * and applied last, on top of the teaser modifier.
 */
package nl.pellatix.edition.feed.ui.view.teasers.columnteaser.styled

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.style.brandBackgroundColor
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider
import nl.pellatix.edition.feature.component.utils.fixTextColorWithBackground
import nl.pellatix.edition.feature.component.utils.hasBackgroundColor
import nl.pellatix.edition.feature.component.utils.toSafeComposeColor
import nl.pellatix.edition.feature.component.utils.toTextAlign
import nl.pellatix.edition.feature.component.utils.containerVerticalPadding
import nl.pellatix.edition.feature.component.utils.itemHeight
import nl.pellatix.edition.feature.component.utils.itemWidth
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feed.domain.model.SectionType
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserImageElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserIntroElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserLabelElement
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.single.ColumnTeaser
import nl.pellatix.edition.feed.domain.model.teaser.single.imageElement
import nl.pellatix.edition.feed.domain.model.teaser.single.introElement
import nl.pellatix.edition.feed.domain.model.teaser.single.labelElement
import nl.pellatix.edition.feed.domain.model.teaser.single.titleElement
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.ColumnTeaserHorizontalView
import nl.pellatix.edition.feed.ui.view.teasers.columnteaser.ColumnTeaserVerticalView
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme as SystemAppTheme
import nl.pellatix.readhistory.ui.applyReadHistory
import nl.pellatix.readhistory.ui.rememberReadHistoryState
import nl.pellatix.ui.compose.AppTheme

/**
 * hasDivider puts a BrandedDivider above the teaser. isColoredBackgroundInDarkMode changes two
 * things: the text colour is left null, and generateTeaserModifier paints the teaser's own colour
 * instead of the brand colour.
 */
@Composable
fun ColumnTeaserComposeViewWithBackground(
    teaser: ColumnTeaser,
    sectionType: SectionType,
    trackingData: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    hasDivider: Boolean,
    isColoredBackgroundInDarkMode: Boolean = false,
) {
    // Delegated with by, so each read of readHistoryState below sees the state's current value on
    // recomposition.
    val readHistoryState by rememberReadHistoryState(
        item = teaser,
    )

    val label: TeaserLabelElement? = teaser.labelElement
    val title: TeaserTitleElement? = teaser.titleElement
    val intro: TeaserIntroElement? = teaser.introElement
    val image: TeaserImageElement? = teaser.imageElement

    // The text colour is only adjusted when the brand background colour is drawn behind it
    val safeTextColor = if (teaser.hasBackgroundColor() && !isColoredBackgroundInDarkMode) {
        AppTheme.colors.textPrimary.fixTextColorWithBackground(
            backgroundColor = brandBackgroundColor(teaser.backgroundColor),
        )
    } else {
        // A teaser with a background colour still ends up here when isColoredBackgroundInDarkMode
        // is true. Passing null leaves the views to pick their own content colour.
        null
    }

    Column(
        modifier = generateContainerModifier(sectionType),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (hasDivider) {
            BrandedDivider(
                color = AppTheme.colors.dividerColor,
            )
        }

        // The teaser modifier already ends with its background or border, so this 16dp start
        // padding insets the content inside that coloured area. applyReadHistory then comes after
        // both.
        Box(
            modifier = generateTeaserModifier(
                teaser,
                sectionType,
                trackingData,
                onInteraction,
                isColoredBackgroundInDarkMode,
            ).padding(start = 16.dp).applyReadHistory(
                readHistory = readHistoryState,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // For any other section type the Box is still laid out with its size, background or
            // border, and click handler, but it has no content.
            when (sectionType) {
                SectionType.DEFAULT -> {
                    ColumnTeaserHorizontalView(
                        labelElement = label,
                        titleElement = title,
                        introElement = intro,
                        imageElement = image,
                        contentColor = safeTextColor,
                        sectionType = sectionType,
                        isPaidContent = teaser.paidContent,
                        textAlign = teaser.textAlignment.toTextAlign(),
                    )
                }

                SectionType.SWIM_LANE_SQUARE -> {
                    ColumnTeaserVerticalView(
                        labelElement = label,
                        titleElement = title,
                        introElement = intro,
                        imageElement = image,
                        contentColor = safeTextColor,
                        sectionType = sectionType,
                        isPaidContent = teaser.paidContent,
                        textAlign = teaser.textAlignment.toTextAlign(),
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * Only DEFAULT sections stretch to full width. Other types rely on the fixed item width and height
 * set in generateTeaserModifier.
 */
@Composable
private fun generateContainerModifier(type: SectionType): Modifier =
    if (type == SectionType.DEFAULT) {
        Modifier.fillMaxWidth()
    } else {
        Modifier
    }

/**
 * Order matters here. Both paddings come before clickableWithBounce and the size, background and
 * border, so the padded gap is neither clickable nor coloured. In non-DEFAULT sections,
 * teaserPosition 2 or higher adds a 16dp start gap, while position 1 gets 0dp.
 */
@Composable
private fun generateTeaserModifier(
    teaser: ColumnTeaser,
    type: SectionType,
    data: TeaserPositionInFeedData,
    onInteraction: (FeedInteraction) -> Unit,
    isColoredBackground: Boolean = false,
) = Modifier.padding(
    horizontal = if (type == SectionType.DEFAULT) {
        SystemAppTheme.dimensions.teaserContainerHorizontalPadding.get(SystemAppTheme.size)
    } else {
        0.dp
    },
    vertical = type.containerVerticalPadding,
).padding(start = if (type != SectionType.DEFAULT && data.teaserPosition > 1) { 16.dp } else { 0.dp }).clickableWithBounce {
    teaser.teaserClicked(onInteraction, data)
}.let {
    val teaserWithRatio = if (type == SectionType.DEFAULT) {
        it.fillMaxWidth()
    } else {
        // A null itemWidth or itemHeight becomes 0.dp, which fixes that side to zero. Because
        // fillMaxSize comes after the fixed width and height, it cannot grow past them.
        it.width(type.itemWidth ?: 0.dp).height(type.itemHeight ?: 0.dp).fillMaxSize()
    }.let { modifier ->
        when (val ratio = type.aspectRatio) {
            null -> modifier
            else -> modifier.aspectRatio(ratio.toFloat())
        }
    }

    val borderThicknessWithoutBackColor =
        SystemAppTheme.dimensions.teaserBorderThicknessWhenNoBackground.get(SystemAppTheme.size)
    // A background takes priority. A border is drawn only when the teaser has no background colour
    // and the themed thickness is above 0dp.
    when {
        teaser.hasBackgroundColor() -> {
            // Uses the teaser's own colour, falling back to the theme background when
            // backgroundColor is null or toSafeComposeColor returns null. Otherwise the brand
            // colour for that value is used.
            val backgroundColor = if (isColoredBackground) {
                teaser.backgroundColor?.toSafeComposeColor()
                    ?: AppTheme.colors.background
            } else {
                brandBackgroundColor(teaser.backgroundColor)
            }

            teaserWithRatio.background(
                color = backgroundColor,
            )
        }

        // The border uses the system theme's textPrimary colour at the themed thickness for the
        // current screen size.
        borderThicknessWithoutBackColor > 0.dp -> teaserWithRatio.border(
            borderThicknessWithoutBackColor,
            SystemAppTheme.colors.textPrimary,
        )

        else -> teaserWithRatio
    }

}
