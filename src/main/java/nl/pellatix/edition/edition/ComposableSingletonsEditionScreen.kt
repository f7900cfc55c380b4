/*
 * Keeps two composable lambdas as top-level values: the Material 3 bottom sheet drag handle and a
 * horizontally padded loading state, each usable wherever a no-argument composable is expected.
 */
package nl.pellatix.edition.edition

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.ui.widget.eom.LoadingStateEom

/**
 * Typed as a composable function value, so it can be passed straight into a composable parameter.
 */
internal val dragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

/**
 * Pads 16 dp on the left and right only, with no vertical padding.
 */
internal val paddedLoadingState: @Composable () -> Unit = {
    LoadingStateEom(modifier = Modifier.padding(horizontal = 16.dp))
}
