/*
 * Builds a LinearLayout for a container element and recursively prepares each child through the
 * map overload, so nested containers and leaves resolve their own styles. For each child it merges
 * the child's style again to read the size on the main axis. A percentage there becomes a
 * LinearLayout weight with zero size on that axis, and the child's margins go into its layout
 * params before it is added. The container's own style then sets border, background, padding and
 * elevation.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.os.Build
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewEngine
import com.pellatix.temptationsdk.viewEngine.ViewStyler
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A vertical or horizontal row of child views. A child whose width (in a row) or height (in a
 * column) is a percentage gets that share of the space.
 */
@JsonClass(generateAdapter = true)
class TViewContainer(
    kind: Kind,
    style: TStyleClass?,
    views: Array<TView>?,
    var checks: String?,
    focusable: Boolean? = false,
    @Json(name = "class") styleClass: String?,
    action: Action?
) : TView(kind, style, views, action, id = checks, styleClass = styleClass, focusable = focusable) {

    /**
     * Overrides the map overload because the children need the whole style map, not just this
     * container's merged style.
     */
    override fun prepareView(
        context: Context,
        tParentView: TView?,
        styleMap: Map<String, TStyleClass>,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?
    ): LinearLayout {
        parent = tParentView
        val style = ViewEngine.mergeStyleClasses(styleMap, this)
        // Any kind other than horizontalContainer is laid out vertically.
        val horizontal = kind == Kind.horizontalContainer
        val container = LinearLayout(context).apply {
            id = android.view.View.generateViewId()
            orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            layoutParams = ConstraintLayout.LayoutParams(
                ViewStyler.getProperWidthSize(style, metaData),
                ViewStyler.getProperHeightSize(style)
            )
        }
        // view is set before the children are prepared and before setInternalViewFocusable writes
        // to it.
        view = container
        views?.forEach { child ->
            val childView = child.prepareView(
                context, this, styleMap, actionDelegate, analyticsDelegate, focusDelegate, metaData
            )
            val childLayout = ViewEngine.mergeStyleClasses(styleMap, child)?.layout
            // Example: in a row, width "40%" gives share 40f, while "120" or "abc%" gives null and
            // the child keeps its own size. Weights are relative, so 40% and 60% split the space
            // 2:3 and need not add up to 100.
            val share = (if (horizontal) childLayout?.width else childLayout?.height)
                ?.takeIf { it.endsWith("%") }?.removeSuffix("%")?.toFloatOrNull()
            // Precondition: the child's layoutParams must be MarginLayoutParams or this cast
            // throws; the shown elements use ConstraintLayout.LayoutParams, which is one.
            val params = LinearLayout.LayoutParams(childView.layoutParams as android.view.ViewGroup.MarginLayoutParams)
            if (share != null) {
                // Zero size on the main axis lets the weight alone decide the child's share.
                if (horizontal) params.width = 0 else params.height = 0
                params.weight = share
            }
            // Margins go on the params, not the child view, because LinearLayout reads them from
            // the params.
            ViewStyler.margins(params, childLayout?.margins)
            container.addView(childView, params)
        }
        ViewStyler.Action.attachAction(container, actionDelegate, analyticsDelegate, action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setInternalViewFocusable(context, focusable)
        }
        style?.let {
            ViewStyler.border(container, it.cornerRadius, it.backgroundColor, it.borderWidth, it.borderColor, it.disabledBackgroundColor)
            ViewStyler.paddings(container, it.layout)
            ViewStyler.setElevation(container, it.elevation)
        }
        return container
    }
}
