/*
 * Holds a text node decoded from JSON, and prepareView turns it into an Android TextView. The text
 * shown comes from content when present, otherwise from text. A style, if given, sets fixed
 * attributes once, and its colors are swapped on every focus change, which is also reported to the
 * FocusDelegate.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TViewText (
    kind : Kind,
    style : TStyleClass?,
    views : Array<TView>?,
    var text : String?,
    checks : String?,
    @Json(name = "content")
    var textContent: TextContent?,
    @Json(name = "class")
    styleClass : String?,
    focusable: Boolean? = false,
    action : Action?
) : TView(
    kind = kind,
    style = style,
    views = views,
    styleClass = styleClass,
    id = checks,
    focusable = focusable,
    action = action
) {

    /**
     * Records the parent and the created view on this node before returning the view; the width
     * depends on both style and metaData, the height on style alone.
     */
    override fun prepareView(
        context: Context,
        tParentView: TView?,
        style: TStyleClass?,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?
    ): TextView {

        parent = tParentView
        view = TextView(context)
        (view as TextView).apply {
            // Inside apply, id and text refer to the TextView, so the generated view id does not
            // touch the model's id taken from checks.
            id = View.generateViewId()
            text = textContent?.text ?: this@TViewText.text
            layoutParams = ConstraintLayout.LayoutParams(
                ViewStyler.getProperWidthSize(style, metaData),
                ViewStyler.getProperHeightSize(style))
            ViewStyler.Action.attachAction(this, actionDelegate, analyticsDelegate, action)

            // Runs only on API 26 and above; older devices get no change to focusability here. The
            // model's focusable is qualified so that the TextView's own focusable property is not
            // read instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setInternalViewFocusable(context, this@TViewText.focusable)
            }

            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                // Update Delegate
                focusDelegate.onFocusUpdate(view, hasFocus)

                // Update Style if needed
                style?.let {
                    // Focused colors fall back to the unfocused ones when the style leaves them
                    // null, so a style without focus colors looks the same in both states.
                    when (hasFocus) {
                        true -> applyFocusedStyleAttributes(view as TextView, it)
                        false -> applyUnfocusedStyleAttributes(view as TextView, it)
                    }
                }
            }
        }

        // apply given style to the view
        return style?.let {
            // applyStyleAttributes returns the same view, so the elvis branch is taken only when
            // style is null.
            applyStyleAttributes(view as TextView, it)
        } ?: view as TextView
    }

    private fun applyStyleAttributes(view: TextView, viewStyle: TStyleClass): TextView = view.apply {
        // Shares the unfocused color path, so the first render matches the look restored when
        // focus is lost.
        applyUnfocusedStyleAttributes(view, viewStyle)
        ViewStyler.textAlignment(this, viewStyle.textAlignment)
        ViewStyler.textStrikeThrough(this, viewStyle.textStrikethrough)
        ViewStyler.textUnderline(this, viewStyle.textUnderline)
        ViewStyler.font(this, viewStyle.font)
        ViewStyler.textSize(this, viewStyle.textSize)
        ViewStyler.paddings(this, viewStyle.layout)
    }

    private fun applyUnfocusedStyleAttributes(view: TextView, viewStyle: TStyleClass) {
        ViewStyler.textColor(view, viewStyle.textColor)
        ViewStyler.backgroundColor(view, viewStyle.backgroundColor)
    }

    private fun applyFocusedStyleAttributes(view: TextView, viewStyle: TStyleClass) {
        ViewStyler.textColor(view, viewStyle.focusedTextColor ?: viewStyle.textColor)
        ViewStyler.backgroundColor(view, viewStyle.focusedBackgroundColor ?: viewStyle.backgroundColor)
    }
}
