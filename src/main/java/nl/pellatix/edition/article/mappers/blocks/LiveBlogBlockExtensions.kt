/*
 * Flattens a live blog block into one ordered list of body rows. The list holds a header row, then
 * for each moment a header row, its content rows and an optional bottom divider, and finally an
 * optional button for loading older moments. Moment times are shown as `HH:mm` plus a relative day
 * (today, yesterday, the day before) or a full date, measured against a single "now" taken in the
 * device's default time zone. The brand of the article type picks every color, shape and text
 * style through the brand-to-color helpers below. Those helpers are also exposed internally for
 * reuse.
 */
package nl.pellatix.edition.article.mappers.blocks

import androidx.annotation.VisibleForTesting
import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone
import nl.pellatix.common.dateformatter.DateTimeUtil
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.LiveBlogMoment
import nl.pellatix.edition.article.mappers.button.toViewData
import nl.pellatix.edition.article.mappers.toViewData
import nl.pellatix.edition.article.model.ArticleBrand
import nl.pellatix.edition.article.model.ArticleType
import nl.pellatix.edition.article.model.body.BodyViewData
import nl.pellatix.edition.article.model.body.LiveBlogViewData
import nl.pellatix.edition.article.model.body.style.toLiveBlogBlockTitleStyle
import nl.pellatix.edition.article.model.body.style.toLiveBlogBlockTitleStylingOptions
import nl.pellatix.edition.article.model.body.style.toLiveBlogMomentDateTimeStyle
import nl.pellatix.edition.article.model.body.style.toLiveBlogMomentDateTimeStylingOptions
import nl.pellatix.edition.article.model.body.style.toLiveBlogMomentMarkerShape
import nl.pellatix.edition.article.model.body.style.toLiveBlogMomentTitleStyle
import nl.pellatix.edition.feature.article.R
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.RawString
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * The result order is fixed: the block header, then all moment rows, then zero or one load-older
 * button. For example, two moments with `hasMoreMoments` true give the header, the rows of moment
 * 0, the rows of moment 1, and one button.
 */
internal fun Block.LiveBlogBlock.toViewDataList(
    type: ArticleType,
    isSocialConsentGiven: Boolean,
): List<BodyViewData> {
    val liveBlogBlockHeaderViewData = LiveBlogViewData.LiveBlogHeaderViewData(
        blockId = blockId,
        hasMoreMoments = hasMoreMoments,
        liveBlogBlockTitle = ResourceString(
            id = R.string.ArticleDetail_LiveBlogBlock_title,
            styling = type.brand.toLiveBlogBlockTitleStylingOptions(),
        ),
        liveBlogBlockTitleStyle = type.brand.toLiveBlogBlockTitleStyle(),
        liveBlogBlockTitleCircleSize = Size.x100,
        typeCircleColor = type.brand.toLiveBlockTitleCircleColor(),
    )

    // `hasMoreMoments` is passed down so that the last moment keeps its bottom divider when more
    // moments can still be loaded below it.
    val momentViewData = moments.toViewData(blockId, type, isSocialConsentGiven, hasMoreMoments)
    val showMoreButtons = moments.toShowMoreButtonViewData(blockId, type, liveBlogId, hasMoreMoments)

    return listOf(liveBlogBlockHeaderViewData) + momentViewData + showMoreButtons
}

/**
 * Returns at most one button. The list is empty when `hasMoreMoments` is false or there are no
 * moments, since `lastOrNull` then gives null. Otherwise the `dateTime` of the last moment in the
 * list is handed to the `Shown` state together with `liveBlogId`. The button's view data is built
 * from that state.
 */
@VisibleForTesting
internal fun List<LiveBlogMoment>.toShowMoreButtonViewData(
    blockId: String,
    type: ArticleType,
    liveBlogId: String,
    hasMoreMoments: Boolean,
): List<LiveBlogViewData.LiveBlogLoadOldMomentsButtonViewData> {
    val lastOldestDateTime = lastOrNull()?.dateTime

    return if (hasMoreMoments && lastOldestDateTime != null) {
        val showingMomentsState = LiveBlogViewData.LiveBlogLoadOldMomentsButtonState.Shown(liveBlogId, lastOldestDateTime)
        listOf(showingMomentsState.toViewData(blockId, type))
    } else {
        emptyList()
    }
}

/**
 * Gives the colored circle next to the live blog title a per-brand color. Several brands use a
 * different shade in dark mode than in light mode; for example, Trouw uses `endeavour500` light
 * and `endeavour900` dark.
 */
private fun ArticleBrand.toLiveBlockTitleCircleColor(): ViewDataColor =
    when (this) {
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
            dark = AppDarkColors.redDamask500,
        )
        ArticleBrand.Margriet -> RawColor(
            light = AppLightColors.mandy600,
            dark = AppDarkColors.mandy500,
        )
        ArticleBrand.Parool -> RawColor(
            light = AppLightColors.alizaranCrimson600,
            dark = AppDarkColors.alizaranCrimson400,
        )
        ArticleBrand.Trouw -> RawColor(
            light = AppLightColors.endeavour500,
            dark = AppDarkColors.endeavour900,
        )
        ArticleBrand.Volkskrant -> RawColor(
            light = AppLightColors.burntSienna600,
            dark = AppDarkColors.burntSienna600,
        )
        ArticleBrand.Neutral -> RawColor(
            light = AppLightColors.neutral_600,
            dark = AppDarkColors.neutral_600,
        )
    }

/**
 * `now` is read once before the loop, so every moment is labelled against the same instant.
 * Reading it per moment could give neighbouring moments inconsistent day labels if the mapping ran
 * across midnight.
 */
private fun List<LiveBlogMoment>.toViewData(
    blockId: String,
    articleType: ArticleType,
    isSocialConsentGiven: Boolean,
    hasMoreMoments: Boolean,
): List<BodyViewData> {
    val lastIndex = this.lastIndex
    val now = Instant.now().atZone(TimeZone.getDefault().toZoneId())

    return this.flatMapIndexed { index, moment ->
        val dateString = moment.dateTime.toTimeAndRelativeDayOrDate(now, articleType.brand)
        val momentHeaderViewData = LiveBlogViewData.LiveBlogMomentHeaderViewData(
            blockId = blockId,
            dateTime = dateString,
            dateTimeStyle = articleType.brand.toLiveBlogMomentDateTimeStyle(),
            momentMarkerShape = articleType.brand.toLiveBlogMomentMarkerShape(),
            title = moment.title?.let { RawString(it) },
            titleStyle = articleType.brand.toLiveBlogMomentTitleStyle(),
            bottomDividerColor = articleType.brand.toLiveBlogMomentBottomDividerColor(),
            lineColor = articleType.brand.toDashedLineColor(),
            hasNext = moment.hasNext,
        )

        // Nested live blog blocks are dropped, so a moment never renders another live blog inside
        // itself. Blocks whose `toViewData` returns null are skipped by `mapNotNull`. `isLast`
        // comes from the moment's `hasNext`, so every content row of a moment without a successor
        // is marked last.
        val momentBodyItemViewDatas = moment.content
            .filterNot { it is Block.LiveBlogBlock }
            .mapNotNull { blockContent ->
                blockContent.toViewData(articleType, isSocialConsentGiven, null)?.let { bodyViewData ->
                    LiveBlogViewData.LiveBlogMomentBodyItemViewData(
                        blockId = blockContent.blockId,
                        isLast = !moment.hasNext,
                        dashedLineColor = articleType.brand.toDashedLineColor(),
                        item = bodyViewData,
                    )
                }
            }
        // Gives zero or one row; see `toLiveBlogMomentBottomDividerViewData` for which moments get
        // a divider.
        val bottomDividerViewData = moment.toLiveBlogMomentBottomDividerViewData(
            blockId = blockId,
            type = articleType,
            index = index,
            lastIndex = lastIndex,
            hasMoreMoments = hasMoreMoments,
        )

        // Each moment contributes its header first, then its content rows, then its divider if
        // any. `flatMapIndexed` joins these in moment order.
        listOf(momentHeaderViewData) + momentBodyItemViewDatas + bottomDividerViewData
    }
}

/**
 * The cases are checked in order. Parool never gets a divider, whatever the position. Otherwise
 * the moment at or beyond `lastIndex` gets none when no more moments can be loaded. Every other
 * moment gets one body row wrapping a footer. Example: three moments give `lastIndex` 2. With
 * `hasMoreMoments` false, indices 0 and 1 get dividers and index 2 gets none. With it true, all
 * three get one.
 */
@VisibleForTesting
internal fun LiveBlogMoment.toLiveBlogMomentBottomDividerViewData(
    blockId: String,
    type: ArticleType,
    index: Int,
    lastIndex: Int,
    hasMoreMoments: Boolean,
): List<LiveBlogViewData> {
    return when {
        type.brand is ArticleBrand.Parool -> {
            emptyList()
        }
        !hasMoreMoments && index >= lastIndex -> {
            // Explicitly remove bottom divider on last element.
            emptyList()
        }
        else -> {
            listOf(
                LiveBlogViewData.LiveBlogMomentBodyItemViewData(
                    blockId = blockId,
                    isLast = !hasNext,
                    dashedLineColor = type.brand.toDashedLineColor(),
                    item = LiveBlogViewData.LiveBlogMomentFooterViewData(
                        blockId,
                        type.brand.toLiveBlogMomentBottomDividerColor(),
                        hasNext,
                    ),
                ),
            )
        }
    }
}

/**
 * Bottom divider colors per brand. Humo and Parool use the strongest neutral (`neutral_1000`).
 * Libelle is lighter in light mode than in dark mode. Margriet uses `neutral_400` in both modes.
 * The remaining brands share `neutral_500`.
 */
internal fun ArticleBrand.toLiveBlogMomentBottomDividerColor(): ViewDataColor =
    when (this) {
        ArticleBrand.Humo,
        ArticleBrand.Parool -> {
            RawColor(
                light = AppLightColors.neutral_1000,
                dark = AppDarkColors.neutral_1000,
            )
        }
        ArticleBrand.Libelle -> {
            RawColor(
                light = AppLightColors.neutral_400,
                dark = AppDarkColors.neutral_500,
            )
        }
        ArticleBrand.Margriet -> {
            RawColor(
                light = AppLightColors.neutral_400,
                dark = AppDarkColors.neutral_400,
            )
        }
        ArticleBrand.Neutral,
        ArticleBrand.DeMorgen,
        ArticleBrand.Trouw,
        ArticleBrand.Volkskrant -> {
            RawColor(
                light = AppLightColors.neutral_500,
                dark = AppDarkColors.neutral_500,
            )
        }
    }

/**
 * DeMorgen and Volkskrant get a fixed `neutral_600` in both modes. All other brands use the
 * theme's `ForegroundPrimary`, which follows the active theme instead of a raw value.
 */
internal fun ArticleBrand.toDashedLineColor(): ViewDataColor =
    when (this) {
        ArticleBrand.DeMorgen,
        ArticleBrand.Volkskrant -> {
            RawColor(
                light = AppLightColors.neutral_600,
                dark = AppDarkColors.neutral_600,
            )
        }
        ArticleBrand.Parool,
        ArticleBrand.Humo,
        ArticleBrand.Libelle,
        ArticleBrand.Margriet,
        ArticleBrand.Trouw,
        ArticleBrand.Neutral -> {
            ThemeColor.ForegroundPrimary
        }
    }

/**
 * The receiver is converted from UTC to the system zone. Its time is formatted as `HH:mm` and its
 * local date is compared with `now`'s date. Example: a moment at 09:05 local time two days before
 * `now`'s date gets the day-before-yesterday template with "09:05". One three days earlier gets
 * the time-and-date template with "09:05" and the date as `dd-MM-yyyy`. Dates after today also
 * fall to that last template.
 */
private fun String.toTimeAndRelativeDayOrDate(
    now: ZonedDateTime,
    brand: ArticleBrand,
): ViewDataString {
    val zonedDateTimeFromDateTime = DateTimeUtil.fromUtcToSystemZone(this)
    val timeString = zonedDateTimeFromDateTime.toLocalTime().format(
        DateTimeUtil.getFormatter("HH:mm"),
    )
    val date = zonedDateTimeFromDateTime.toLocalDate()

    // Branches are matched top to bottom by `LocalDate` equality, so exactly one template is
    // chosen. The time string is always the first argument, and only the fallback adds the date as
    // a second.
    val dateTimeString: ResourceString =
        when (date) {
            now.toLocalDate() -> {
                ResourceString(
                    id = R.string.ArticleDetail_liveBlog_moment_date_template_timeOnly,
                    args = listOf(timeString),
                    styling = brand.toLiveBlogMomentDateTimeStylingOptions(),
                )
            }
            now.minusDays(1).toLocalDate() -> {
                ResourceString(
                    id = R.string.ArticleDetail_liveBlog_moment_date_template_yesterday,
                    args = listOf(timeString),
                    styling = brand.toLiveBlogMomentDateTimeStylingOptions(),
                )
            }
            now.minusDays(2).toLocalDate() -> {
                ResourceString(
                    id = R.string.ArticleDetail_liveBlog_moment_date_template_dayBeforeYesterday,
                    args = listOf(timeString),
                    styling = brand.toLiveBlogMomentDateTimeStylingOptions(),
                )
            }
            else -> {
                ResourceString(
                    id = R.string.ArticleDetail_liveBlog_moment_date_template_timeAndDate,
                    args = listOf(
                        timeString,
                        date.format(DateTimeUtil.getFormatter("dd-MM-yyyy")),
                    ),
                    styling = brand.toLiveBlogMomentDateTimeStylingOptions(),
                )
            }
        }

    return dateTimeString
}
