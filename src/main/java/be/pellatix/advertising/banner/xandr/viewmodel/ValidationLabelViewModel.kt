/*
 * Shows an error message for one validation label, and only while the shared field validator holds
 * an error under the label's error id. The matching error and the label model are formatted into
 * text, and the drawing is handed to a TextViewModel that uses the same alignment and font helper.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FieldValidator
import be.pellatix.advertising.banner.xandr.util.FontHelper
import be.pellatix.advertising.banner.xandr.util.format

data class ValidationLabelViewModel(
    private val nativeAdModel: NativeAdModel.ValidationLabel,
    val fieldValidator: FieldValidator,
    private val alignment: TextAlign = TextAlign.Unspecified,
    private val fontHelper: FontHelper = FontHelper,
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        val errors = remember { fieldValidator.errors }
        // The error map is looked up by the model's error id. When there is no entry, the block is
        // skipped and nothing is composed. Inside apply, this is the matched error value passed to
        // format.
        errors[nativeAdModel.errorId]?.apply {
            val errorText = format(nativeAdModel, this)
            val validationLabelViewModel = TextViewModel(
                nativeAdModel,
                errorText,
                alignment,
                fontHelper
            )
            validationLabelViewModel.ComposedView(modifier)
        }
    }
}
