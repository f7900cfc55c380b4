/*
 * Renders an edition's cover image. The top-level composable asks the view model to load the image
 * for the resolved URL. It then switches on the resulting state to show a plain background, an
 * error view with retry, or the framed image. The image view keeps the bitmap's own aspect ratio,
 * pads and shadows it according to the style and screen size, and reports clicks. In dark mode a
 * translucent overlay is emitted after it.
 */
package nl.pellatix.edition.edition.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.navigation.compose.hiltViewModel
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.viewdata.resources
import nl.pellatix.ui.widget.genericviews.GenericViews

@Composable
fun CnvCoverWidget(
    modifier: Modifier = Modifier,
    viewData: CnvCoverViewData,
    viewModel: CnvClassicEditionViewModel = hiltViewModel(),
    onCnvClick: () -> Unit,
    onErrorStateRetryClick: () -> Unit,
) {
    // The URL is resolved against the current resources, so a different resolved string restarts
    // the load effect below.
    val imageUrl = viewData.imageUrl.resolve(resources())
    val coverStyle = viewData.cnvCoverViewStyle
    // The view model's state holder is remembered once, and the current image state is read
    // through its inner value in the when below.
    val imageStateFlow = remember { mutableStateOf(viewModel.cnvCoverImageState) }

    // Keyed on the resolved URL, this runs on first composition and again only when the URL
    // changes, so an unchanged URL is not reloaded.
    LaunchedEffect(imageUrl) {
        viewModel.loadCnvCoverImage(imageUrl)
    }

    when (val imageState = imageStateFlow.value.value) {
        is CnvCoverImageState.Empty -> {
            EmptyCnvScreen(modifier, coverStyle.backgroundColor())
        }
        is CnvCoverImageState.Error -> {
            // The error view takes neither the modifier nor the cover style, and retry handling is
            // left to the caller.
            GenericViews.ErrorState(onErrorStateRetryClick)
        }
        is CnvCoverImageState.Success -> {
            CnvCover(modifier, imageState.image, coverStyle, onCnvClick)
        }
    }
}

@Composable
fun CnvCover(
    modifier: Modifier = Modifier,
    cnvCoverImage: ImageBitmap,
    coverStyle: CnvCoverViewData.CnvCoverViewStyle,
    onCnvClick: () -> Unit
) {
    Box(
        modifier = modifier
            .background(coverStyle.backgroundColor())
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            bitmap = cnvCoverImage,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(cnvCoverImage.width.toFloat() / cnvCoverImage.height)
                .fillMaxSize()
                .padding(coverStyle.padding[AppTheme.size])
                .shadow(
                    elevation = coverStyle.elevation,
                    ambientColor = coverStyle.ambientColor(),
                    spotColor = coverStyle.spotColor(),
                )
                .background(AppLightColors.neutral_100)
                .clickable(
                    onClick = { onCnvClick() },
                ),
            contentScale = ContentScale.Fit
        )
    }

    // The overlay is emitted as a sibling after the Box, so where it sits depends on the caller's
    // layout.
    if (AppTheme.darkMode) DimmingOverlay()
}

/**
 * A simple empty screen with a background color.
 */
@Composable
fun EmptyCnvScreen(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.backgroundPrimary,
) = Box(
    modifier = modifier
        .fillMaxSize()
        .background(backgroundColor)
)

/**
 * When in dark mode the image gets dimmed by this overlay.
 */
@Composable
private fun DimmingOverlay() =
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppDarkColors.neutral_100.copy(alpha = 0.2f))
    )
