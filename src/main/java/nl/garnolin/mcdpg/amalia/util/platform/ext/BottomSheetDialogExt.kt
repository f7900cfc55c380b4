/*
 * These helpers find the sheet view inside a Material BottomSheetDialog and change its
 * BottomSheetBehavior. Each helper throws IllegalArgumentException if the dialog has no
 * design_bottom_sheet view.
 */
package nl.garnolin.mcdpg.amalia.util.platform.ext

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal fun BottomSheetDialog.setFullscreen() {
    getBottomSheetView().apply {
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(this).apply {
            // The peek height is the full system screen height and skipCollapsed is set, so the
            // sheet has no resting state shorter than expanded.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}

internal fun BottomSheetDialog.setExpandedState() {
    BottomSheetBehavior.from(getBottomSheetView()).state = BottomSheetBehavior.STATE_EXPANDED
}

internal fun BottomSheetDialog.setDraggable(enable: Boolean) {
    BottomSheetBehavior.from(getBottomSheetView()).isDraggable = enable
}

private fun BottomSheetDialog.getBottomSheetView(): View =
    requireNotNull(
        findViewById<View>(R.id.design_bottom_sheet)
    ) { "Expects missing @id/design_bottom_sheet in design_bottom_sheet_dialog.xml in material lib." }
