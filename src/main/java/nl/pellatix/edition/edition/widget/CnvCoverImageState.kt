/*
 * Lists the states of a cover load: nothing yet, a loaded bitmap, or failure.
 */
package nl.pellatix.edition.edition.widget

import androidx.compose.ui.graphics.ImageBitmap

sealed class CnvCoverImageState {
    data object Empty : CnvCoverImageState()
    data class Success(val image: ImageBitmap) : CnvCoverImageState()
    data object Error : CnvCoverImageState()
}
