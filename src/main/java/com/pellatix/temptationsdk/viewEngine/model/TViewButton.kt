/*
 * Builds and styles the Android button for a button node of the view tree, whose fields are read
 * from JSON with Moshi. prepareView creates an AppCompatButton, sizes it through ViewStyler, wires
 * its action and analytics, and installs a focus listener. The full style pass runs once after the
 * widget is built. After that, only text color and border switch between focused and unfocused
 * values as focus moves.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.border
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.font
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.getProperHeightSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.getProperWidthSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.paddings
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.setElevation
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textAlignment
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textColor
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textStrikeThrough
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textUnderline
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "content" maps to textContent and "class" maps to styleClass. focusable defaults to
 * false only when its key is absent.
 */
@JsonClass(generateAdapter = true)
class TViewButton(
    kind: Kind,
    style: TStyleClass?,
    views: Array<TView>?,
    id: String?,
    focusable: Boolean? = false,
    var enabledBy: String?,
    @Json(name = "content")
    val textContent: TextContent?,
    @Json(name = "class")
    styleClass: String?,
    action: Action?
) : TView(
    kind = kind,
    style = style,
    views = views,
    action = action,
    focusable = focusable,
    styleClass = styleClass,
    id = id
) {

    /**
     * Marked transient so JSON reading and writing skip it; every instance starts with an empty
     * map.
     */
    @Transient
    var valuesFromRadioButtonsMap: MutableMap<String, Any> = mutableMapOf()

    override fun prepareView(
        context: Context,
        tParentView: TView?,
        style: TStyleClass?,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?
    ): Button {

        // Set on each call, replacing any parent assigned during deserialization.
        parent = tParentView

        // A new button is created and stored in view on every call, so calling again replaces the
        // earlier widget.
        view = AppCompatButton(context)
        (view as Button).apply {
            // Inside apply, id is the Android view id, not the node's JSON id.
            id = View.generateViewId()
            text = textContent?.text
            layoutParams = ConstraintLayout.LayoutParams(
                getProperWidthSize(style, metaData),
                getProperHeightSize(style),
            )

            ViewStyler.Action.attachActionWithInfo(
                this,
                actionDelegate,
                analyticsDelegate,
                action,
                this@TViewButton
            )

            // Focusability is applied only on API 26 and later; older versions keep the widget's
            // default focus behavior.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setInternalViewFocusable(context, this@TViewButton.focusable)
            }

            // The delegate is notified before restyling on every focus change; with a null style,
            // only the notification happens.
            setOnFocusChangeListener { v, hasFocus ->
                focusDelegate.onFocusUpdate(v, hasFocus)

                style?.let {
                    if (hasFocus) applyFocusedStyleAttributes(v as Button, it) else applyUnfocusedStyleAttributes(v as Button, it)
                }
            }
        }

        // Without a style the bare button is returned; with one, the full style pass also applies
        // the unfocused colors and border.
        return style?.let {
            applyStyleAttributes(
                view as Button,
                it
            )
        } ?: view as Button
    }

    private fun applyStyleAttributes(
        v: Button,
        s: TStyleClass
    ): Button {
        // Clearing the state list animator stops the theme's press animation from overriding the
        // elevation set below.
        v.stateListAnimator = null
        applyUnfocusedStyleAttributes(v, s)

        textAlignment(v, s.textAlignment)
        textStrikeThrough(v, s.textStrikethrough)
        textUnderline(v, s.textUnderline)

        font(v, s.font)
        textSize(v, s.textSize)
        paddings(v, s.layout)
        setElevation(v, s.elevation)
        // A null transformation method shows the text as given, overriding any all-caps
        // transformation from the theme.
        v.transformationMethod = null
        return v
    }

    private fun applyUnfocusedStyleAttributes(v: Button, s: TStyleClass) {
        textColor(v, s.textColor, s.disabledTextColor)
        border(v, s.cornerRadius, s.backgroundColor, s.borderWidth, s.borderColor, s.disabledBackgroundColor)
    }

    /**
     * Each focused attribute falls back to its unfocused value when null; e.g. with
     * focusedBackgroundColor null and focusedBorderWidth 2, focus keeps the background and changes
     * only the border width.
     */
    private fun applyFocusedStyleAttributes(v: Button, s: TStyleClass) {
        textColor(v, s.focusedTextColor ?: s.textColor, s.disabledTextColor)
        border(v, s.cornerRadius, s.focusedBackgroundColor ?: s.backgroundColor, s.focusedBorderWidth ?: s.borderWidth, s.focusedBorderColor ?: s.borderColor, s.disabledBackgroundColor)
    }
}
