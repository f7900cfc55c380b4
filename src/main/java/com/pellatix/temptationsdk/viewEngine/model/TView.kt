/*
 * Base model for template elements that the view engine turns into Android views. A caller with
 * the style map calls the map overload, which merges the element's style classes through
 * ViewEngine.mergeStyleClasses and passes the result to the single-style overload; subclasses
 * override whichever one they need, and one that overrides neither throws. prepareView has to
 * assign view before setInternalViewFocusable runs, because that method writes to the lateinit
 * field.
 */
package com.pellatix.temptationsdk.viewEngine.model

import android.content.Context
import android.view.View
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate
import com.pellatix.temptationsdk.viewEngine.ViewEngine

/**
 * One element of a native template: its kind, style (inline and by class names), child views and
 * action. [prepareView] builds the Android view for it.
 */
abstract class TView(
    var kind: Kind,
    var style: TStyleClass?,
    var views: Array<TView>?,
    val action: Action?,
    var id: String? = null,
    var styleClass: String?,
    var focusable: Boolean? = false,
) {
    var isRoot: Boolean = false

    /**
     * Transient keeps the parent link out of JSON; the shown subclasses set it at the start of
     * prepareView.
     */
    @Transient
    var parent: TView? = null

    /**
     * Reading this before prepareView assigns it throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var view: View

    open val imageContent: ImageContent? = null

    /**
     * Builds the view with its style already merged; elements that need the whole style map
     * override the other prepareView.
     */
    open fun prepareView(
        context: Context,
        tParentView: TView?,
        style: TStyleClass?,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?
    ): View = throw UnsupportedOperationException("$kind is prepared with the style map")

    open fun prepareView(
        context: Context,
        tParentView: TView?,
        styleMap: Map<String, TStyleClass>,
        actionDelegate: ActionDelegate,
        analyticsDelegate: AnalyticsDelegate,
        focusDelegate: FocusDelegate,
        metaData: MetaData?,
    ): View = prepareView(
        context, tParentView, ViewEngine.mergeStyleClasses(styleMap, this),
        actionDelegate, analyticsDelegate, focusDelegate, metaData
    )

    /**
     * Only elements marked focusable take focus (e.g. for D-pad navigation).
     */
    @Suppress("UNUSED_PARAMETER")
    protected fun setInternalViewFocusable(context: Context, focusable: Boolean?) {
        // Comparing with true maps null to false, so only an explicit true makes the view
        // focusable.
        view.isFocusable = focusable == true
        // With focus in touch mode off, a tap acts at once instead of first moving focus to the
        // view.
        view.isFocusableInTouchMode = false
    }
}
