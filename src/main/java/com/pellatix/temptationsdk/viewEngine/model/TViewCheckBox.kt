/*
 * Turns a check-box element into an Android CheckBox. prepareView records the parent and creates
 * the widget with its text, initial checked state and a size from the merged style. It then stores
 * the widget in view and attaches the action, focus handling and style. The style arrives already
 * merged through the single-style overload, so the base class's map overload does the merging.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.squareup.moshi.Json

/**
 * A check box with its text; a button whose enabledBy names this box's id is enabled only while
 * it is checked.
 */
class TViewCheckBox(
    kind: Kind,
    style: TStyleClass?,
    views: Array<TView>?,
    id: String?,
    @Json(name = "content") val textContent: TextContent?,
    @Json(name = "class") styleClass: String?,
    val checked: Boolean = false,
    focusable: Boolean? = false,
    action: Action?
) : TView(kind, style, views, action, id = id, styleClass = styleClass, focusable = focusable) {

    override fun prepareView(
        context: Context,
        tParentView: TView?,
        style: TStyleClass?,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?
    ): CheckBox {
        // Parent is recorded first so the link exists even if a later step throws.
        parent = tParentView
        val checkBox = CheckBox(context).apply {
            id = android.view.View.generateViewId()
            text = textContent?.text
            isChecked = checked
            layoutParams = ConstraintLayout.LayoutParams(
                ViewStyler.getProperWidthSize(style, metaData),
                ViewStyler.getProperHeightSize(style)
            )
        }
        // view must be set here, before setInternalViewFocusable, which writes to it.
        view = checkBox
        ViewStyler.Action.attachAction(checkBox, actionDelegate, analyticsDelegate, action)
        // Only from API 26 (Android O) does the element's focusable flag apply; below that the
        // widget keeps its default focusability.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setInternalViewFocusable(context, focusable)
        }
        // Focus changes are reported to the delegate whether or not the box was made focusable.
        checkBox.setOnFocusChangeListener { v, hasFocus -> focusDelegate.onFocusUpdate(v, hasFocus) }
        // With no style the box keeps the platform's default colors, font, text size and padding.
        style?.let {
            ViewStyler.textColor(checkBox, it.textColor)
            ViewStyler.backgroundColor(checkBox, it.backgroundColor)
            // The radio-button color helper is given this CheckBox to set its checked and
            // unchecked colors.
            ViewStyler.RadioButton.setRadioColors(checkBox, it.checkedColor, it.uncheckedColor)
            ViewStyler.font(checkBox, it.font)
            ViewStyler.textSize(checkBox, it.textSize)
            // Paddings are read from the layout part of the style.
            ViewStyler.paddings(checkBox, it.layout)
        }
        return checkBox
    }
}
