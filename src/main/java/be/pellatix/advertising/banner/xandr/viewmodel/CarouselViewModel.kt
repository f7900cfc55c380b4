/*
 * Renders a native ad carousel as a horizontal pager of fixed-width pages, with an optional
 * progress indicator above or below it. The model supplies the sizes, spacing, padding, border and
 * corner radius. Each page's view comes from the content lambda, and a tap on a page passes that
 * page's index to clickHandler. Slide impressions go to the event listener at most once per page,
 * because each reported page is recorded in trackingState.carouselPages and is not reported again
 * on later layouts or after scrolling back.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.xandr.CarouselEventListener
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.model.TrackingState
import be.pellatix.advertising.banner.xandr.view.CarouselProgressIndicator
import be.pellatix.advertising.banner.xandr.util.isOnScreen

@ExperimentalFoundationApi
data class CarouselViewModel(
    private val nativeAdModel: NativeAdModel.Carousel,
    val count: Int,
    val clickHandler: (position: Int) -> Unit,
    val carouselEventListener: CarouselEventListener,
    val trackingState: TrackingState,
    private val testTag: String,
    val testTagPage: String,
    val content: (index: Int) -> Pair<NativeAdViewModel, NativeAdModel>
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        val sidePading = Dp(nativeAdModel.sidePadding.toFloat())
        // RoundedCornerShape(Float) takes pixels, so the corner radius is converted from dp using
        // the current density; for example, 8 dp at density 2 becomes 16 px.
        val cornerRadius = LocalDensity.current.run { Dp(nativeAdModel.cornerRadius.toFloat()).toPx() }
        val pagerState = rememberPagerState { count }
        // With a snap distance of atMost(count - 1), one fling can travel across every page
        // instead of stopping at the next one; for example, with 5 pages a fling can land on page
        // 4 starting from page 0.
        val flingBehavior =
            PagerDefaults.flingBehavior(state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(count - 1))

        // The indicator model has a single position, so only one of the two AddIndicator calls
        // around the pager draws anything.
        AddIndicator(
            carousel = nativeAdModel,
            state = pagerState,
            position = "top"
        )
        // beyondViewportPageCount = 1 also composes one off-screen page on each side. Those pages
        // get layout callbacks too, which is why the impression code checks isOnScreen before
        // reporting.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = sidePading),
            pageSize = PageSize.Fixed(Dp(nativeAdModel.pageWidth.toFloat())),
            beyondViewportPageCount = 1,
            pageSpacing = Dp(nativeAdModel.pageSpacing.toFloat()),
            flingBehavior = flingBehavior,
            modifier = Modifier
                .padding(
                    nativeAdModel.padding.left.dp,
                    nativeAdModel.padding.top.dp,
                    nativeAdModel.padding.right.dp,
                    nativeAdModel.padding.bottom.dp
                )
                .border(
                    Dp(nativeAdModel.borderWidth),
                    nativeAdModel.borderColor.buildColor(),
                    shape = RoundedCornerShape(
                        cornerRadius
                    )
                )
                .clip(RoundedCornerShape(cornerRadius))
                .testTag(testTag)
        ) { page: Int ->
            val view = LocalView.current
            // content(page) is called for each page, and only the view model in the pair's first
            // slot is rendered.
            content(page).first.ComposedView(
                modifier = Modifier
                    .clickable { clickHandler(page) }
                    .onGloballyPositioned {
                        // Report each slide impression only once, the first time it is on screen
                        val impressionHandled = trackingState.carouselPages[page] == true
                        // A missing map entry is null, which fails the == true test, so a page
                        // that has never been seen counts as not yet reported.
                        if (!impressionHandled) {
                            if (it.isOnScreen(view)) {
                                // The page is marked as reported before the listener is called, so
                                // any layout pass after this one skips the page.
                                trackingState.carouselPages.put(page, true)
                                carouselEventListener.onSlideImpression(page)
                            }
                        }
                    }
                    .testTag("$testTagPage $page")
            )
        }

        AddIndicator(
            carousel = nativeAdModel,
            state = pagerState,
            position = "bottom"
        )
    }

    @Composable
    private fun AddIndicator(carousel: NativeAdModel.Carousel, state: PagerState, position: String) {
        // takeIf returns null when the indicator's position does not match, which falls through to
        // else. Indicator types other than Progress also draw nothing.
        when (val indicator = carousel.indicator?.takeIf { it.position == position }) {
            is NativeAdModel.Carousel.CarouselIndicator.Progress ->
                CarouselProgressIndicator(
                    pagerState = state,
                    modifier = Modifier.padding(
                        indicator.padding.left.dp,
                        indicator.padding.top.dp,
                        indicator.padding.right.dp,
                        indicator.padding.bottom.dp
                    ),
                    model = indicator
                )

            else -> Unit
        }
    }
}
