/*
 * Renders a text view whose content is a list of fragment views, each appended to one spannable
 * string with its own style and optional click action. prepareView builds the TextView and its
 * layout params. It merges each fragment's style classes under this view's class and hands the
 * result to applyFragmentStyleAttributes, which appends and styles that fragment's text. This
 * view's own merged style then sets only alignment and paddings before the spannable is set as the
 * text.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewEngine
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.getProperHeightSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.getProperWidthSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.paddings
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Companion.textAlignment
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.attachAction
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.backgroundColor
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.textColor
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.textFont
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.textSize
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.textStrikeThrough
import com.pellatix.temptationsdk.viewEngine.ViewStyler.Span.Companion.underline
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi maps the JSON key "content" to the fragment list tViews and "class" to styleClass.
 * focusable defaults to false when absent.
 */
@JsonClass(generateAdapter = true)
class TViewMultiStyleText(
    kind: Kind,
    style: TStyleClass?,
    views: Array<TView>?,
    @Json(name = "content") val tViews: Array<TView>,
    @Json(name = "class") styleClass: String?,
    focusable: Boolean? = false,
    action: Action?
) : TView(
    kind = kind,
    style = style,
    views = views,
    action = action,
    focusable = focusable,
    styleClass = styleClass
) {

    override fun prepareView(
        context: Context,
        tParentView: TView?,
        styleMap: Map<String, TStyleClass>,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?,
    ): TextView {
        // Records the parent passed in, replacing any earlier value, before the Android view is
        // created.
        parent = tParentView
        view = TextView(context)
        view.id = View.generateViewId()
        // Width and height come from this view's style; width also depends on metaData.
        view.layoutParams = ConstraintLayout.LayoutParams(
            getProperWidthSize(style, metaData),
            getProperHeightSize(style)
        )

        val spannable = SpannableStringBuilder()
        // Each fragment must be a TViewText, or the cast below throws. Fragments are appended in
        // list order.
        tViews?.forEach {
            // Each fragment's style class is prefixed with this view's style class before merging
            it.styleClass = "$styleClass ${it.styleClass}"
            // If no merged style results, the fragment is skipped entirely and its text never
            // appears in the output.
            val fragmentStyle = ViewEngine.mergeStyleClasses(styleMap, it)
            if (fragmentStyle != null) {
                applyFragmentStyleAttributes(
                    spannable,
                    fragmentStyle,
                    (it as TViewText).text.orEmpty(),
                    actionDelegate,
                    it.action,
                    analyticsDelegate
                )
            }
        }
        // Text colour, font and size are not set here: they exist only as spans on each fragment.
        ViewEngine.mergeStyleClasses(styleMap, this)?.let {
            applyStyleAttributes(view as TextView, it)
        }
        (view as TextView).setText(spannable, TextView.BufferType.SPANNABLE)

        // Focus handling is applied only on API 26 (O) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setInternalViewFocusable(context, focusable)
        }

        return view as TextView
    }

    /**
     * Applies view-wide alignment and paddings from the merged style of this view.
     */
    private fun applyStyleAttributes(v: TextView, s: TStyleClass) {
        textAlignment(v, s.textAlignment)
        paddings(v, s.layout)
    }

    @Suppress("LongParameterList")
    private fun applyFragmentStyleAttributes(
        span: SpannableStringBuilder,
        style: TStyleClass,
        text: String,
        actionDelegate: ActionDelegate,
        fragmentAction: Action?,
        analyticsDelegate: AnalyticsDelegate
    ) {

        // The fragment's span covers only the text just appended. For example, with 5 characters
        // already present, appending "Hi" gives the range 5 to 7.
        val spanStart = span.length
        span.append(text)
        val spanEnd = span.length

        span.underline(style.textUnderline, spanStart, spanEnd)
        span.textStrikeThrough(style.textStrikethrough, spanStart, spanEnd)
        span.textColor(style.textColor, spanStart, spanEnd)
        span.textFont(style.font, spanStart, spanEnd)
        span.backgroundColor(style.backgroundColor, spanStart, spanEnd)
        span.textSize(style.textSize, spanStart, spanEnd)
        // A fragment's own action takes priority over this view's action. With neither, the
        // fragment gets no clickable span. The movement method is still set, so attached click
        // spans can respond to touches.
        when {
            fragmentAction != null -> {
                span.attachAction(
                    fragmentAction,
                    actionDelegate,
                    spanStart,
                    spanEnd,
                    analyticsDelegate,
                    style
                )
            }

            action != null -> {
                span.attachAction(action, actionDelegate, spanStart, spanEnd, analyticsDelegate, style)
            }
        }

        (view as? TextView)?.movementMethod = LinkMovementMethod.getInstance()
    }
}
