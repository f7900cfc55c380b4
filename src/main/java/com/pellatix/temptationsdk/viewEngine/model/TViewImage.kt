/*
 * Describes an image node of the view tree, read by Moshi with the "content" and "class" keys
 * mapped to imageContent and styleClass, and turns it into an Android ImageView. prepareView
 * records the parent, creates the view with constraint layout sizes, attaches the action and wires
 * focus handling. It then loads the image, first applying the style's border, padding and
 * elevation when a style is given. The focus listener repaints the border on each focus change
 * from the same style.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TViewImage(
  kind: Kind,
  style: TStyleClass?,
  views: Array<TView>?,
  @Json(name = "content")
  override val imageContent: ImageContent?,
  val text: String?,
  @Json(name = "class")
  styleClass: String?,
  focusable: Boolean? = false,
  action: Action?
) : TView(kind, style, views, action, focusable = focusable, styleClass = styleClass) {

  enum class ImageResources(val value: String) {
    CHECK_MARK("checkmark")
  }

  override fun prepareView(
    context: Context,
    tParentView: TView?,
    style: TStyleClass?,
    actionDelegate: ActionDelegate,
    analyticsDelegate: AnalyticsDelegate,
    focusDelegate: FocusDelegate,
    metaData: MetaData?
  ): ImageView {
    parent = tParentView
    // Each call replaces any view built before with a new one carrying a freshly generated id.
    view = ImageView(context).apply {
      id = View.generateViewId()
      // Width and height come from ViewStyler given the style, with WRAP_CONTENT passed for both.
      layoutParams = ConstraintLayout.LayoutParams(
          ViewStyler.getProperWidthSize(style, ViewGroup.LayoutParams.WRAP_CONTENT),
          ViewStyler.getProperHeightSize(style, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    ViewStyler.Action.attachAction(
        view,
        actionDelegate,
        analyticsDelegate,
        action)
    // Only runs on API 26 and above; on older versions the model's focusable value is not applied
    // here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      setInternalViewFocusable(
        context,
        focusable)
    }

    // The focus delegate is told before the border changes, and without a style only the delegate
    // runs.
    view.onFocusChangeListener = object : View.OnFocusChangeListener {
      override fun onFocusChange(v: View, hasFocus: Boolean) {
        focusDelegate.onFocusUpdate(v, hasFocus)
        style?.let {
          if (hasFocus) {
            applyFocusedStyleAttributes(v as ImageView, it)
          } else {
            applyUnfocusedStyleAttributes(v as ImageView, it)
          }
        }
      }
    }

    // Without a style the bare ImageView is returned with only imageContent loaded into it.
    return style?.applyStyleAttributes(view as ImageView, imageContent, context)
        ?: (view as ImageView).also { ViewStyler.Image.addImage(it, imageContent, context) }
  }

  private fun TStyleClass.applyStyleAttributes(
    view: ImageView,
    imageContent: ImageContent?,
    context: Context
  ): ImageView {
    // Starts from the unfocused border, matching a view that has not yet received focus.
    applyUnfocusedStyleAttributes(view, this)
    ViewStyler.paddings(
        view,
        this.layout)
    ViewStyler.setElevation(
        view,
        elevation)
    // The image is loaded last, after border, padding and elevation are in place.
    ViewStyler.Image.addImage(
        view,
        imageContent,
        context)
    return view
  }

  private fun applyUnfocusedStyleAttributes(
    view: ImageView,
    style: TStyleClass
  ) {
    ViewStyler.border(
        view,
        style.cornerRadius,
        style.backgroundColor,
        style.borderWidth,
        style.borderColor,
        style.disabledBackgroundColor)
  }

  private fun applyFocusedStyleAttributes(
    view: ImageView,
    style: TStyleClass
  ) {
    // Each focused attribute falls back to its unfocused value on its own: a style with only
    // focusedBorderColor set keeps backgroundColor and borderWidth and changes just the border
    // colour.
    ViewStyler.border(
        view,
        style.cornerRadius,
        style.focusedBackgroundColor ?: style.backgroundColor,
        style.focusedBorderWidth ?: style.borderWidth,
        style.focusedBorderColor ?: style.borderColor,
        style.disabledBackgroundColor)
  }
}
