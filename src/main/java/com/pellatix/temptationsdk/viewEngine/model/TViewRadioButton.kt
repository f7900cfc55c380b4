/*
 * Describes a radio button node of the view tree that Moshi builds from JSON and that turns itself
 * into an Android RadioButton. prepareView creates and sizes the widget, wires its action and
 * focus handling, and applies colours and paddings from the style it is given. The focus listener
 * then swaps between focused and unfocused text and background colours as focus moves.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent "checked" and "focusable" keys take their defaults of false in the generated adapter;
 * "class" maps to styleClass.
 */
@JsonClass(generateAdapter = true)
class TViewRadioButton(kind: Kind, style: TStyleClass?, views: Array<TView>?, id: String?, val
radioButtonGroupId: String, @Json(name = "class") styleClass: String?, val checked: Boolean =
    false, val value: String?, focusable: Boolean? = false, action: Action?): TView(kind, style, views, action, id = id, styleClass = styleClass, focusable = focusable) {

    /**
     * Uses the style argument, not the style property, both for the initial look and in the focus
     * listener, which keeps that argument captured for as long as the listener is set.
     */
    override fun prepareView(context: Context, tParentView: TView?, style: TStyleClass?, actionDelegate: ActionDelegate, analyticsDelegate: AnalyticsDelegate, focusDelegate: FocusDelegate, metaData: MetaData?): RadioButton {
        this.parent = tParentView

        view = RadioButton(context).apply {
                id = View.generateViewId()
                isChecked = checked
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewStyler.getProperWidthSize(style, metaData),
                    ViewStyler.getProperHeightSize(style)
                )
        }

        ViewStyler.Action.attachAction(view, actionDelegate, analyticsDelegate, action)
        // setInternalViewFocusable is only called on API 26 (Android 8.0) and above; on older
        // versions the widget keeps its default focusability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setInternalViewFocusable(context, focusable)
        }

        view.setOnFocusChangeListener { view, hasFocus ->
            focusDelegate.onFocusUpdate(view, hasFocus)
            style?.also {
                if (hasFocus) {
                    applyFocusedStyleAttributes(view as RadioButton, style)
                } else {
                    applyUnfocusedStyleAttributes(view as RadioButton, style)
                }
            }
        }

        return if (style != null)
            applyStyleAttributes(view as RadioButton, style)
        else
            view as RadioButton
    }

    private fun applyStyleAttributes(v: RadioButton, s: TStyleClass) : RadioButton {
        applyUnfocusedStyleAttributes(v, s)
        ViewStyler.RadioButton.setRadioColors(radioButton = v, checkedColor = s.checkedColor,
            uncheckedColor = s.uncheckedColor)

        ViewStyler.backgroundColor(v, s.backgroundColor)

        ViewStyler.paddings(v, s.layout)

        return v
    }

    private fun applyUnfocusedStyleAttributes(v: RadioButton, s: TStyleClass) {
        ViewStyler.textColor(v, s.textColor)
        ViewStyler.backgroundColor(v, s.backgroundColor)
    }

    private fun applyFocusedStyleAttributes(v: RadioButton, s: TStyleClass) {
        // Focused colours fall back to the plain ones when the style leaves them null, so a style
        // without focus colours looks the same in both states.
        ViewStyler.textColor(v, s.focusedTextColor ?: s.textColor)
        ViewStyler.backgroundColor(v, s.focusedBackgroundColor ?: s.backgroundColor)
    }
}
