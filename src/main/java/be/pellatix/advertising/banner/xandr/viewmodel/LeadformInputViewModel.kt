/*
 * Renders one lead-form text input of a native ad as a Compose TextField. Its text is read from
 * LeadformState under fieldName, and every edit is written back there through updateData. When the
 * FieldValidator holds errors for the field's validation id, the border and text switch to the
 * model's onError colors. Layout, colors, line count and keyboard type all come from the
 * NativeAdModel.LeadformInput.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import be.pellatix.advertising.banner.leadform.InputType
import be.pellatix.advertising.banner.leadform.LeadformState
import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FieldValidator

/**
 * fieldName is the key for both the read and the write on leadformState, and testTag is attached
 * to the field for UI tests.
 */
class LeadformInputViewModel(
    private val nativeAdModel: NativeAdModel.LeadformInput,
    private val leadformState: LeadformState,
    private val fieldValidator: FieldValidator,
    private var placeholder: String,
    private val fieldName: String,
    private val testTag: String
) : NativeAdViewModel() {
    @Composable
    override fun ComposedView(modifier: Modifier) {
        // remember keeps the first returned holder across recompositions, so the lookup runs once
        // while the TextField reads its current .value on each pass.
        val value = remember {
            leadformState.getStringValue(fieldName)
        }
        val errors = remember { fieldValidator.errors }
        val density = LocalDensity.current
        // RoundedCornerShape(Float) expects pixels, so the radius is truncated to whole dp and
        // then converted. For example, 8.7 becomes 8.dp, which is 16f px at density 2.0.
        val cornerRadius = with(density) {
            nativeAdModel.cornerRadius.toInt().dp.toPx()
        }

        var borderColor = nativeAdModel.borderColor
        var textColor = nativeAdModel.textColor
        // Error styling applies only when the model has a validation id and a non-empty error
        // entry exists for it. A null id or a missing entry keeps the normal colors. Each onError
        // color falls back on its own, so an onError with only a border color changes the border
        // but keeps the text color.
        if ((errors[nativeAdModel.validation?.id]?.isNotEmpty() == true)) {
            borderColor = nativeAdModel.onError?.borderColor ?: nativeAdModel.borderColor
            textColor = nativeAdModel.onError?.color ?: nativeAdModel.textColor
        }

        // The when covers every InputType, and AGE gets the number keyboard. Every type is then
        // given a Next IME action.
        val keyboardOptions = when (nativeAdModel.inputType) {
            InputType.EMAIL -> KeyboardOptions(keyboardType = KeyboardType.Email)
            InputType.PHONE -> KeyboardOptions(keyboardType = KeyboardType.Phone)
            InputType.NAME -> KeyboardOptions(keyboardType = KeyboardType.Text)
            InputType.AGE -> KeyboardOptions(keyboardType = KeyboardType.Number)
            InputType.TEXT -> KeyboardOptions(keyboardType = KeyboardType.Text)
        }.copy(imeAction = ImeAction.Next)

        // Modifier order matters here: the outer padding comes first, then the border and clip,
        // then the inner padding inside the border. Equal minLines and maxLines fix the height at
        // lineCount lines. The indicators are transparent, so the border modifier draws the only
        // outline, and the placeholder and label follow textColor into the error state.
        TextField(
            value = value.value,
            onValueChange = {
                leadformState.updateData(fieldName, it)
            },
            modifier = modifier
                .padding(
                    start = nativeAdModel.padding.left.dp,
                    top = nativeAdModel.padding.top.dp,
                    end = nativeAdModel.padding.right.dp,
                    bottom = nativeAdModel.padding.bottom.dp,
                )
                .border(
                    nativeAdModel.borderWidth.dp,
                    buildColor(borderColor),
                    RoundedCornerShape(cornerRadius),
                )
                .clip(RoundedCornerShape(cornerRadius)) // clip the whole thing (with border)
                .padding(
                    start = nativeAdModel.innerPadding.left.dp,
                    top = nativeAdModel.innerPadding.top.dp,
                    end = nativeAdModel.innerPadding.right.dp,
                    bottom = nativeAdModel.innerPadding.bottom.dp,
                )
                .testTag(testTag),
            placeholder = {
                Text(placeholder)
            },
            minLines = nativeAdModel.lineCount,
            maxLines = nativeAdModel.lineCount,
            keyboardOptions = keyboardOptions,
            colors = TextFieldDefaults.colors(
                focusedTextColor = buildColor(textColor),
                unfocusedTextColor = buildColor(textColor),
                focusedSupportingTextColor = buildColor(textColor),
                unfocusedSupportingTextColor = buildColor(textColor),
                focusedLabelColor = buildColor(textColor),
                unfocusedLabelColor = buildColor(textColor),
                focusedPlaceholderColor = buildColor(textColor),
                unfocusedPlaceholderColor = buildColor(textColor),
                focusedContainerColor = buildColor(nativeAdModel.backgroundColor),
                unfocusedContainerColor = buildColor(nativeAdModel.backgroundColor),
                focusedIndicatorColor = Transparent,
                unfocusedIndicatorColor = Transparent,
                disabledIndicatorColor = Transparent
            )
        )
    }
}
