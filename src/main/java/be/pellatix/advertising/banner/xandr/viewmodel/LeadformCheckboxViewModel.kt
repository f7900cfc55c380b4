/*
 * Shows a leadform checkbox whose checked value is read from leadformState under fieldName,
 * starting from default. Ticking it writes the new value back through updateData. The box is
 * marked as in error when fieldValidator holds a non-empty error list for the model's validation
 * id. In that case onError's border colour replaces the normal one, and that colour tints the box
 * whether it is checked or unchecked.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.xandr.model.Color
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FieldValidator

internal class LeadformCheckboxViewModel(
    private val nativeAdModel: NativeAdModel.LeadformCheckbox,
    private val leadformState: LeadformState,
    private val fieldValidator: FieldValidator,
    private var default: Boolean,
    private val fieldName: String,
    private val testTag: String
) : NativeAdViewModel() {

    @Composable
    override fun ComposedView(modifier: Modifier) {
        // Remembered without keys, so the state holder is fetched once while this view stays in
        // composition.
        val state = remember { leadformState.getBooleanValue(fieldName, default) }
        val errors = remember { fieldValidator.errors }
        val dp = LocalDensity.current
        val cornerRadiusPx = with(dp) {
            nativeAdModel.cornerRadius.toInt().dp.toPx()
        }

        // With validation id "email", errors["email"] = ["required"] gives true; a missing key or
        // no validation gives false.
        val isError = nativeAdModel.validation?.id?.let { errors[it]?.isNotEmpty() } ?: false
        val isChecked = state.value

        // Falls back to the normal borderColor when there is no error, or when onError or its
        // borderColor is null.
        val borderColor = if (isError) {
            nativeAdModel.onError?.borderColor
        } else {
            null
        } ?: nativeAdModel.borderColor

        // checked comes only from state.value; onCheckedChange does not change it locally, so the
        // box shows a toggle only through what leadformState returns.
        Checkbox(
            checked = isChecked,
            onCheckedChange = {
                leadformState.updateData(fieldName, it)
            },
            modifier = modifier
                .padding(
                    start = nativeAdModel.padding.left.dp,
                    top = nativeAdModel.padding.top.dp,
                    end = nativeAdModel.padding.right.dp,
                    bottom = nativeAdModel.padding.bottom.dp,
                )
                .clip(
                    RoundedCornerShape(cornerRadiusPx)
                )
                .testTag(testTag),
            colors = checkBoxColors(
                borderColor
            ),
        )
    }

    /**
     * Uses one colour for both the checked fill and the unchecked outline, so the two states
     * differ only by the tick mark.
     */
    @Composable
    private fun checkBoxColors(
        borderColor: Color
    ) = CheckboxDefaults.colors(
        checkedColor = borderColor.buildColor(),
        uncheckedColor = borderColor.buildColor(),
    )
}
