/*
 * Static helpers that turn template style values into Android view properties and text spans.
 * Colours are parsed with Color.parseColor. Clicks on whole views and on text ranges go through
 * one dispatch, which reports the analytics event before the action. Most helpers do nothing for a
 * null value, so a style that leaves a property unset keeps the view's current one. Some
 * properties are only ever switched on, never off.
 */
package com.pellatix.temptationsdk.viewEngine

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.pellatix.temptationsdk.base.toPx
import com.pellatix.temptationsdk.data.model.Version
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.viewEngine.base.Constants
import com.pellatix.temptationsdk.viewEngine.model.Font
import com.pellatix.temptationsdk.viewEngine.model.ImageContent
import com.pellatix.temptationsdk.viewEngine.model.Layout
import com.pellatix.temptationsdk.viewEngine.model.Margins
import com.pellatix.temptationsdk.viewEngine.model.MetaData
import com.pellatix.temptationsdk.viewEngine.model.TStyleClass
import com.pellatix.temptationsdk.viewEngine.model.TViewButton
import com.pellatix.temptationsdk.viewEngine.model.TViewImage
import com.pellatix.temptationsdk.viewEngine.model.TextAlignment
import java.net.URL
import kotlin.concurrent.thread
import com.pellatix.temptationsdk.data.model.Action as TAction

/**
 * Applies a template's style values (sizes in px, colours as #hex strings) to Android views and
 * text spans, and wires actions to the delegates.
 */
internal class ViewStyler {
    companion object {
        /** A fixed width in px, "100%" (or another share, sized by the container) or wrap. */
        @Suppress("UNUSED_PARAMETER")
        fun getProperWidthSize(style: TStyleClass?, metaData: MetaData?): Int =
            getProperWidthSize(style, ViewGroup.LayoutParams.WRAP_CONTENT)

        /**
         * The caller's default applies when the style, its layout or the width is missing.
         */
        fun getProperWidthSize(style: TStyleClass?, default: Int): Int = size(style?.layout?.width, default)

        /**
         * The height falls back to WRAP_CONTENT unless a default is passed.
         */
        fun getProperHeightSize(style: TStyleClass?, default: Int = ViewGroup.LayoutParams.WRAP_CONTENT): Int =
            size(style?.layout?.height, default)

        /**
         * Maps a layout value to a LayoutParams size. null gives default, and "100%" gives
         * MATCH_PARENT; it is checked before the general percent case. Any other percentage, such
         * as "50%", gives Constants.SIZES.CONTROLLED_BY_PERCENTAGE. A number such as "120.7" is
         * truncated to 120, and text that is not a number, such as "auto", gives default.
         */
        private fun size(value: String?, default: Int): Int = when {
            value == null -> default
            value == "100%" -> ViewGroup.LayoutParams.MATCH_PARENT
            value.endsWith("%") -> Constants.SIZES.CONTROLLED_BY_PERCENTAGE
            else -> value.toFloatOrNull()?.toInt() ?: default
        }

        fun textAlignment(view: TextView, alignment: TextAlignment?) {
            // The value replaces the view's whole gravity, vertical part included.
            alignment?.let { view.gravity = it.alignment }
        }

        fun textStrikeThrough(view: TextView, strikeThrough: Boolean?) {
            // The flag is only added, never cleared, so false or null leaves an earlier
            // strike-through in place.
            if (strikeThrough == true) view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun textUnderline(view: TextView, underline: Boolean?) {
            // As with strike-through, the underline is only switched on here.
            if (underline == true) view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        fun font(view: TextView, font: Font?) {
            font?.let { view.typeface = typeface(view.context, it) }
        }

        fun textSize(view: TextView, size: Int?) {
            // The size is in sp, so it scales with the user's font size setting; 16 becomes 16sp.
            size?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        }

        fun paddings(view: View, layout: Layout?) {
            // Without paddings nothing changes. Each null side keeps the view's current padding,
            // and fractional values are truncated, so 12.9 gives 12.
            val paddings = layout?.paddings ?: return
            view.setPadding(
                paddings.left?.toInt() ?: view.paddingLeft,
                paddings.top?.toInt() ?: view.paddingTop,
                paddings.right?.toInt() ?: view.paddingRight,
                paddings.bottom?.toInt() ?: view.paddingBottom
            )
        }

        fun margins(params: ViewGroup.MarginLayoutParams, margins: Margins?) {
            // Same rule as paddings: a null side keeps its existing margin, so a template can set
            // only the top.
            margins ?: return
            params.setMargins(
                margins.left?.toInt() ?: params.leftMargin,
                margins.top?.toInt() ?: params.topMargin,
                margins.right?.toInt() ?: params.rightMargin,
                margins.bottom?.toInt() ?: params.bottomMargin
            )
        }

        fun setElevation(view: View, elevation: Float?) {
            // The elevation is applied as given, with no unit conversion.
            elevation?.let { view.elevation = it }
        }

        fun textColor(view: TextView, color: String?) {
            // parseColor accepts #RRGGBB, #AARRGGBB and a few colour names; anything else throws
            // IllegalArgumentException.
            color?.let { view.setTextColor(Color.parseColor(it)) }
        }

        fun textColor(view: TextView, color: String?, disabledColor: String?) {
            // A state list is built when either colour is set, so a disabled view can show its own
            // text colour; StyleUtil decides what a missing half becomes.
            if (color != null || disabledColor != null) {
                view.setTextColor(StyleUtil.createColorStateList(color, disabledColor))
            }
        }

        fun backgroundColor(view: View, color: String?) {
            color?.let { view.setBackgroundColor(Color.parseColor(it)) }
        }

        /** A rounded background with an optional border; the disabled colour shows while disabled. */
        fun border(
            view: View,
            cornerRadius: Int?,
            backgroundColor: String?,
            borderWidth: Int?,
            borderColor: String?,
            disabledBackgroundColor: String?
        ) {
            // When all five values are null, the view's background is left untouched.
            if (listOf(cornerRadius, backgroundColor, borderWidth, borderColor, disabledBackgroundColor).all { it == null }) return
            // The new drawable replaces any earlier background, including one set by
            // backgroundColor.
            view.background = GradientDrawable().apply {
                cornerRadius?.let { setCornerRadius(it.toFloat()) }
                // The fill is always taken from the state list built here, so the disabled colour
                // shows while the view is disabled.
                color = StyleUtil.createColorStateList(backgroundColor, disabledBackgroundColor)
                // A border needs both a width and a colour. The width goes through toPx, while the
                // corner radius is used as given.
                if (borderWidth != null && borderColor != null) setStroke(borderWidth.toPx, Color.parseColor(borderColor))
            }
        }

        internal fun typeface(context: Context, font: Font): Typeface {
            // This versionName belongs to the host app; a null one becomes "" before
            // Version.fromString parses it.
            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            // The font is resolved from the resources, the parsed app version and the package
            // name.
            return font.typeface(context.resources, Version.fromString(versionName), context.packageName)
        }
    }

    object Action {
        /** A click sends the action to the action delegate and its event to the analytics delegate. */
        fun attachAction(view: View, actionDelegate: ActionDelegate, analyticsDelegate: AnalyticsDelegate, action: TAction?) {
            // A null action leaves any existing click listener in place.
            action ?: return
            // The new listener replaces any earlier click listener on the view.
            view.setOnClickListener { dispatch(action, actionDelegate, analyticsDelegate) }
        }

        /** As [attachAction], with the values chosen in the template's radio buttons in the action's info. */
        fun attachActionWithInfo(
            view: View,
            actionDelegate: ActionDelegate,
            analyticsDelegate: AnalyticsDelegate,
            action: TAction?,
            button: TViewButton
        ) {
            action ?: return
            view.setOnClickListener {
                // Radio values are merged into the action's info at click time, so the latest
                // choice is sent. For example, info {plan: a} merged with {plan: b} becomes {plan:
                // b}.
                if (button.valuesFromRadioButtonsMap.isNotEmpty()) {
                    // The merge changes the action object itself, so the values stay in its info
                    // for later clicks and for anything else that holds the action.
                    action.info = (action.info ?: mutableMapOf()).apply { putAll(button.valuesFromRadioButtonsMap) }
                }
                dispatch(action, actionDelegate, analyticsDelegate)
            }
        }

        internal fun dispatch(action: TAction, actionDelegate: ActionDelegate, analyticsDelegate: AnalyticsDelegate) {
            // The analytics event is sent first, in a one-element array. An action without an
            // event reaches only the action delegate.
            action.event?.let { analyticsDelegate.onAnalyticsEvent(arrayOf(it)) }
            actionDelegate.onActionEvent(action)
        }
    }

    object Image {
        /** "local://checkmark" shows the SDK's check mark; an http(s) URL is loaded off the main thread. */
        fun addImage(view: ImageView, imageContent: ImageContent?, context: Context) {
            imageContent ?: return
            // The scale type is set even for local images.
            view.scaleType = imageContent.scaleType.toImageViewScaleType()
            val url = imageContent.url
            // Local images never touch the network. Any local name other than the check mark
            // leaves the view's image unchanged.
            if (url.startsWith(Constants.Image.LOCAL_PREFIX)) {
                // The check mark uses the platform drawable checkbox_on_background.
                if (url.removePrefix(Constants.Image.LOCAL_PREFIX) == TViewImage.ImageResources.CHECK_MARK.value) {
                    view.setImageResource(android.R.drawable.checkbox_on_background)
                }
                return
            }
            // Every other url is handled here, and each call starts a new thread. A malformed URL,
            // a failed download or data that cannot be decoded all end as null and leave the image
            // as it was.
            thread(name = "temptation-image") {
                val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                // post runs the update on the view's UI thread, because a view may only be changed
                // from that thread.
                if (bitmap != null) view.post { view.setImageBitmap(bitmap) }
            }
        }
    }

    object RadioButton {
        fun setRadioColors(radioButton: CompoundButton, checkedColor: String?, uncheckedColor: String?) {
            // The tint is applied only when StyleUtil returns a list; a null result keeps the
            // current tint.
            StyleUtil.createColorStateListChecked(checkedColor, uncheckedColor)?.let { radioButton.buttonTintList = it }
        }
    }

    /** Styles for a range of a multi-style text. */
    class Span {
        companion object {
            fun SpannableStringBuilder.underline(underline: Boolean?, start: Int, end: Int) {
                // Spans use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range
                // does not take the style.
                if (underline == true) setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            fun SpannableStringBuilder.textStrikeThrough(strikeThrough: Boolean?, start: Int, end: Int) {
                if (strikeThrough == true) setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            fun SpannableStringBuilder.textColor(color: String?, start: Int, end: Int) {
                // The same colour rules apply as for views: parseColor throws on a value it cannot
                // read.
                color?.let { setSpan(ForegroundColorSpan(Color.parseColor(it)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            fun SpannableStringBuilder.backgroundColor(color: String?, start: Int, end: Int) {
                color?.let { setSpan(BackgroundColorSpan(Color.parseColor(it)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            fun SpannableStringBuilder.textSize(size: Int?, start: Int, end: Int) {
                // The true flag makes the size dip, unlike the view-level textSize, which uses sp.
                size?.let { setSpan(AbsoluteSizeSpan(it, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            fun SpannableStringBuilder.textFont(font: Font?, start: Int, end: Int) {
                // A span is added only when the font has an androidFont family name; no other part
                // of Font is used here.
                font?.androidFont?.let { setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }

            /** Makes the range a link that dispatches the action; it keeps the range's own colour. */
            @Suppress("LongParameterList")
            fun SpannableStringBuilder.attachAction(
                action: TAction,
                actionDelegate: ActionDelegate,
                start: Int,
                end: Int,
                analyticsDelegate: AnalyticsDelegate,
                style: TStyleClass
            ) {
                // Taps reach onClick only when the TextView has a movement method such as
                // LinkMovementMethod.
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = Action.dispatch(action, actionDelegate, analyticsDelegate)

                    override fun updateDrawState(ds: TextPaint) {
                        // super is not called, so ClickableSpan's default link colour and
                        // underline are not applied; the range is underlined only when the style
                        // asks for it.
                        ds.isUnderlineText = style.textUnderline == true
                        // Without a style colour, the paint keeps the colour the text already has.
                        style.textColor?.let { ds.color = Color.parseColor(it) }
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
