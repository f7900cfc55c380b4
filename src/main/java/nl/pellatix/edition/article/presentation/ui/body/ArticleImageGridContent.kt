/*
 * Lays out the images of an image grid in a fixed vertical grid, whose column count and horizontal
 * gap are chosen for the current window width class. Each cell renders one entry of
 * imageGrid.content by index. The placeholder, shimmer flag and click callback are passed on to
 * every cell unchanged.
 */
package nl.pellatix.edition.article.presentation.ui.body

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import nl.pellatix.edition.article.model.body.ImageGridViewData
import nl.pellatix.edition.ui.components.grid.FixedVerticalGrid
import nl.pellatix.edition.ui.components.modifier.restrictedContentWidth
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun ArticleImageGridContent(
    imageGrid: ImageGridViewData,
    @DrawableRes previewPlaceholderImage: Int? = null,
    imageShimmerEffect: Boolean = true,
    onImageClicked: (Int) -> Unit,
) {
    // The column count is looked up in responsiveGridColumns for the current AppTheme.size.
    val columns = imageGrid.responsiveGridColumns.get(AppTheme.size)

    // itemCount is content.size, so the indexes passed to the cell lambda can index content
    // directly.
    FixedVerticalGrid(
        columns = columns,
        itemCount = imageGrid.content.size,
        modifier = Modifier.restrictedContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = AppTheme.dimensions.articleImageGridItemSpace.get(AppTheme.size)
        ),
    ) { index ->
        ArticleImageContent(
            modifier = Modifier.padding(PaddingValues()),
            image = imageGrid.content[index],
            previewPlaceholderImage = previewPlaceholderImage,
            imageShimmerEffect = imageShimmerEffect,
            onImageClicked = onImageClicked,
        )
    }
}
