/*
 * Flattens a live blog into separate items, each a BodyViewData with its own blockId. Flags such
 * as hasNext and isLast carry each item's place in the run, so every row can draw its part of the
 * time line and dividers without seeing its neighbours.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * A live blog is laid out as a flat run of items: its header, then per moment a header, the body
 * items and a footer, then the button that loads older moments.
 */
sealed class LiveBlogViewData : BodyViewData() {

    /**
     * hasMoreMoments tells whether older moments exist beyond those shown. The circle size and
     * color go with the title.
     */
    data class LiveBlogHeaderViewData(
        override val blockId: String,
        val hasMoreMoments: Boolean,
        val liveBlogBlockTitle: ViewDataString,
        val liveBlogBlockTitleStyle: ResponsiveTextStyle,
        val liveBlogBlockTitleCircleSize: Dp,
        val typeCircleColor: ViewDataColor,
    ) : LiveBlogViewData()

    /**
     * hasNext tells whether another moment follows this one. title may be null, since a moment's
     * title is optional.
     */
    data class LiveBlogMomentHeaderViewData(
        override val blockId: String,
        val dateTime: ViewDataString,
        val dateTimeStyle: ResponsiveTextStyle,
        val momentMarkerShape: Shape,
        val title: ViewDataString?,
        val titleStyle: ResponsiveTextStyle,
        val bottomDividerColor: ViewDataColor,
        val lineColor: ViewDataColor,
        val hasNext: Boolean,
    ) : LiveBlogViewData()

    /**
     * One body block of a moment, beside the moment's dashed time line (which ends at the last).
     */
    data class LiveBlogMomentBodyItemViewData(
        override val blockId: String,
        val isLast: Boolean,
        val dashedLineColor: ViewDataColor,
        val item: BodyViewData,
    ) : LiveBlogViewData()

    /**
     * Closes a moment's run of items. hasNext again tells whether another moment follows.
     */
    data class LiveBlogMomentFooterViewData(
        override val blockId: String,
        val bottomDividerColor: ViewDataColor,
        val hasNext: Boolean,
    ) : LiveBlogViewData()

    /**
     * The button's state decides which load it can start. Its color, radius and title are fixed
     * per build.
     */
    data class LiveBlogLoadOldMomentsButtonViewData(
        override val blockId: String,
        val state: LiveBlogLoadOldMomentsButtonState,
        val borderColor: ViewDataColor,
        val cornerRadius: Dp,
        val title: ViewDataString,
        val titleTextStyle: ResponsiveTextStyle,
    ) : LiveBlogViewData()

    /**
     * Shown carries the live blog id and oldest moment time that a load needs. Loading carries
     * neither.
     */
    sealed class LiveBlogLoadOldMomentsButtonState {
        /** Older moments load from [oldestMomentDateTime], the time of the oldest one shown. */
        data class Shown(val liveBlogId: String, val oldestMomentDateTime: String) : LiveBlogLoadOldMomentsButtonState()
        // It holds no id or time, so no load can be built from this state.
        data object Loading : LiveBlogLoadOldMomentsButtonState()
    }
}
