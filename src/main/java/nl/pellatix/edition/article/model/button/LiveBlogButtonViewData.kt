/*
 * Bundles everything a live blog button needs to draw: moment count, loading flag, colours, corner
 * radius, title and a responsive title style. As a data class, its equality compares every field.
 */
package nl.pellatix.edition.article.model.button

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class LiveBlogButtonViewData(
    val momentsCount: MomentsCountViewData,
    val isLoading: Boolean,
    val backgroundColor: ViewDataColor,
    val cornerRadius: Dp,
    val title: ViewDataString,
    val titleTextStyle: ResponsiveTextStyle,
    val titleColor: ViewDataColor,
)
