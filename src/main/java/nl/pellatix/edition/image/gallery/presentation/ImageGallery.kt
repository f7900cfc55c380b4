/*
 * Shows a full-screen, dark-themed image gallery that slides up when the view state becomes
 * Visible and slides down before telling the caller it closed. The public ImageGallery turns the
 * incoming state into a local visibility flag. A private overload rejects empty lists and adds
 * back handling and the theme. The content holds a pager state and its measured size, and feeds
 * them to a top bar showing a one-based counter and to pages that each show a zoomable image plus
 * a caption. Every close path first clears the flag, and the caller's callback runs only after the
 * 300 ms exit animation.
 */
package nl.pellatix.edition.image.gallery.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlinx.coroutines.delay
import nl.pellatix.edition.feature.component.image.gallery.R
import nl.pellatix.edition.image.gallery.model.ImageGalleryItemViewData
import nl.pellatix.edition.image.gallery.model.ImageGalleryViewState
import nl.pellatix.edition.ui.components.image.AkamaiImage
import nl.pellatix.edition.ui.components.image.AkamaiImageType
import nl.pellatix.edition.ui.components.image.ZoomableImage
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.ApplySystemBarColors
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

@Composable
fun ImageGallery(
    state: ImageGalleryViewState,
    onCloseClicked: () -> Unit
) {
    // Starts false so that a first composition with a Visible state still animates in once the
    // effect below sets it to true.
    var visible by remember { mutableStateOf(false) }

    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(300)) { it },
        exit = slideOutVertically(animationSpec = tween(300)) { it }
    ) {
        // Only the Visible variant carries index and images, so the content renders nothing for
        // other states. The inner close callback just clears the local flag rather than calling
        // the caller directly, so the slide-out plays first.
        if (state != ImageGalleryViewState.Hidden && state is ImageGalleryViewState.Visible) {
            ImageGallery(
                index = state.index,
                images = state.images,
                onCloseClicked = { visible = false }
            )
        }
    }

    // Keyed on the state object, so every new state re-syncs the flag, both opening and closing.
    LaunchedEffect(state) {
        visible = state is ImageGalleryViewState.Visible
    }

    // Wait for the exit animation before reporting the close
    LaunchedEffect(visible) {
        // Any change to visible cancels a pending delay, so reopening within 300 ms drops the
        // close report.
        if (!visible) {
            // Matches the 300 ms tween of the exit animation above.
            delay(300L)
            onCloseClicked()
        }
    }

    // Composed only in the Hidden state, so it leaves composition while the gallery is Visible.
    if (state is ImageGalleryViewState.Hidden) {
        ApplySystemBarColors()
    }
}

@Composable
private fun ImageGallery(
    index: Int,
    images: List<ImageGalleryItemViewData>,
    onCloseClicked: () -> Unit
) {
    // Returning early here protects the content from calling images.first() and building a pager
    // with zero pages.
    if (images.isEmpty()) {
        Tolbaaken.log(
            message = "No gallery shown as there are no images provided",
            logLevel = TolbaakenLogLevel.Warn
        )
        return
    }

    // Forces dark mode while keeping the surrounding width size class and brand.
    AppTheme(
        widthSizeClass = AppTheme.size,
        darkMode = true,
        brand = AppTheme.brand,
    ) {
        // System back uses the same close path as the close button, so it also animates out before
        // reporting.
        BackHandler(onBack = onCloseClicked)

        ImageGalleryBottomSheetContent(
            index = index,
            images = images,
            onCloseClicked = onCloseClicked
        )
    }
}

@Composable
private fun ImageGalleryTopBar(
    index: Int,
    total: Int,
    style: ResponsiveTextStyle,
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 48 dp touch area around the 24 dp icon.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickableWithBounce(
                    scale = 0.9f,
                    onClick = onCloseClicked,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_24dp),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.foregroundPrimary
            )
        }
        // Converts the zero-based page to one-based, so page 2 of 5 images reads "3/5".
        Text(
            modifier = Modifier.padding(Spacing.x100),
            text = "${index + 1}/$total",
            style = style.get(size = AppTheme.size).copy(color = AppTheme.colors.foregroundPrimary)
        )
    }
}

@Composable
private fun ImageGalleryBottomSheetContent(
    index: Int,
    images: List<ImageGalleryItemViewData>,
    onCloseClicked: () -> Unit
) {
    // Stays zero until the first layout pass. Pages composed before that request an image width of
    // 0, and then recompose with the measured width.
    var imageContainerSize by remember { mutableStateOf(IntSize.Zero) }

    // initialPage only applies when the state is first created, so a later index change does not
    // move the pager. The page count is read from the current list through the lambda.
    val state = rememberPagerState(
        initialPage = index,
        pageCount = { images.size }
    )

    val modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.backgroundPrimary)

    Column(
        modifier = modifier
            .onSizeChanged { imageContainerSize = it },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageGalleryTopBar(
            index = state.currentPage,
            total = images.size,
            style = images.first().photoDescriptionStyle,
            onCloseClicked = onCloseClicked
        )

        ImageGalleryPager(
            state = state,
            imageContainerSize = imageContainerSize,
            images = images,
        )
    }
}

@Composable
private fun ColumnScope.ImageGalleryPager(
    state: PagerState,
    imageContainerSize: IntSize,
    images: List<ImageGalleryItemViewData>
) {
    // One flag is shared by every page, so zooming on any page blocks swiping for the whole pager.
    var userScrollEnabled by remember { mutableStateOf(true) }

    HorizontalPager(
        state = state,
        modifier = Modifier.weight(1f),
        userScrollEnabled = userScrollEnabled,
    ) { page ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With SpaceBetween, this empty box takes the first slot, pushing the image and
            // caption below it.
            Box {
            }
            val data = images[page]
            AkamaiImage(
                modifier = Modifier
                    .weight(1f),
                contentDescription = data.description,
                imageType = AkamaiImageType.ResizeWidth(
                    imageId = data.imageId,
                    width = imageContainerSize.width,
                    seoSlug = data.seoSlug,
                ),
                previewPlaceholderImage = R.drawable.test_article_image,
                imageInteraction = ZoomableImage(),
                // Paging is disabled while the user is pinching the image
                onZoomChanged = { userScrollEnabled = !it }
            )
            PhotoCaption(data)
        }
    }
}

@Composable
private fun PhotoCaption(data: ImageGalleryItemViewData) {
    // Adds the description plus a trailing space, then the credits. For example, description
    // "Harbour", credits "Press" and separator true give "Harbour / Press". Without a description
    // this gives just "Press", and with both null the text is empty.
    val buildAnnotatedString = buildAnnotatedString {
        data.description?.let {
            withStyle(
                style = data.photoDescriptionStyle.get(size = AppTheme.size).toSpanStyle(),
            ) {
                append("$it ")
            }
        }
        data.credits?.let {
            withStyle(
                style = data.photoSourceStyle.get(size = AppTheme.size).toSpanStyle(),
            ) {
                // The slash sits inside the credits span, so it takes the source style, not the
                // description style.
                if (data.separator && data.description != null) append("/ ")
                append(it)
            }
        }
    }

    // The base style and colour come from the description style. The spans above override it where
    // they apply.
    Text(
        modifier = Modifier.padding(horizontal = Spacing.x200, vertical = Spacing.x200),
        text = buildAnnotatedString,
        style = data.photoDescriptionStyle.get(size = AppTheme.size)
            .copy(color = AppTheme.colors.foregroundPrimary),
    )
}
