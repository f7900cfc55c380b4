/*
 * Shows a leadform as a modal bottom sheet while the shared open flag in `leadformState` is true,
 * and renders the view model that `content` returns for the current page. The page number and the
 * open flag both come from `leadformState`, so other code moves between pages or closes the sheet
 * by changing those values. Dismissing the sheet clears the leadform state and the field
 * validator, then reports a CANCEL click. An impression is reported the first time each page is
 * laid out.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import android.os.Build
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.xandr.LeadformClickInteractionTypes
import be.pellatix.advertising.banner.xandr.LeadformEventListener
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FieldValidator

/**
 * `content` maps a page number to a view model and its model, and only the view model half is used
 * here.
 */
internal class LeadformViewModel(
    private val nativeAdModel: NativeAdModel.Leadform,
    private var leadformState: LeadformState,
    internal val leadformEventListener: LeadformEventListener,
    private val fieldValidator: FieldValidator,
    private val testTag: String,
    private val content: (page: Int) -> Pair<NativeAdViewModel, NativeAdModel>,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        // Only the state holders are remembered; reading `intValue` and `value` below subscribes
        // this composable to them, so page or open changes cause recomposition.
        val page = remember { leadformState.currentPage }
        val isOpen = remember { leadformState.isOpen }
        // Pages for which an impression has already been reported
        val hasTracked = remember { mutableStateMapOf<Int, Boolean>() }
        // When the flag is false, no sheet is composed at all, but `hasTracked` stays remembered,
        // so reopening does not repeat impressions for pages already seen.
        if (isOpen.value) {
            val backgroundColor = buildColor(nativeAdModel.backgroundColor)
            // The cancel callback passes an empty string as its first argument, together with the
            // CANCEL interaction type.
            ModalBottomSheet(
                onDismissRequest = {
                    leadformState.clear()
                    fieldValidator.clear()
                    leadformEventListener.onLeadformClick("", LeadformClickInteractionTypes.CANCEL)
                },
                modifier = Modifier
                    .padding(
                        start = nativeAdModel.padding.left.dp,
                        top = nativeAdModel.padding.top.dp,
                        end = nativeAdModel.padding.right.dp,
                        bottom = nativeAdModel.padding.bottom.dp,
                    )
                    .testTag(testTag),
                sheetState = sheetState,
                containerColor = backgroundColor,
            ) {
                // `VERSION_CODES.Q` is API 29, so API 30 and later pad by the real navigation bar
                // inset, while older versions reserve a fixed 48 dp instead.
                BoxWithConstraints(
                    modifier = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        Modifier.navigationBarsPadding()
                    } else {
                        Modifier.padding(bottom = 48.dp)
                    },
                ) {
                    BottomSheetContent(
                        page = page.intValue,
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .onGloballyPositioned {
                                // `onGloballyPositioned` can fire on every layout pass, and this
                                // map check stops repeats, so pages 0, 1 and 0 again produce
                                // exactly two impressions.
                                if (hasTracked[page.intValue] != true) {
                                    hasTracked[page.intValue] = true
                                    leadformEventListener.onLeadformImpression()
                                }
                            },
                    )
                }
            }
        }
    }

    @Composable
    private fun BottomSheetContent(
        page: Int,
        modifier: Modifier,
    ) {
        // `content` runs again on each recomposition, and the view model it returns is composed
        // right away with the scrolling modifier.
        content(page).first.ComposedView(modifier)
    }
}
