package com.pellatix.temptationsdk.data.model

import android.content.Context
import android.view.View
import android.widget.GridLayout
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.FocusDelegate

/**
 * The view containing the assets that should be used by all tempations
 */
class TemptationView(context: Context): GridLayout(context) {

    /**
     * The delegate to receive actions from
     */
    var actionDelegate: ActionDelegate? = null

    /**
     * The delegate to receive analytics from
     */
    var analyticsDelegate: AnalyticsDelegate? = null
        set(value) {
            field = value
            // Forwarding on every set lets the store-and-forward delegate hand over to the new
            // output, or stop when null.
            storeAndForwardAnalyticsDelegate.outputAnalyticsDelegate = value
        }
    /**
     * The delegate to receive focus updates from
     */
    var focusDelegate: FocusDelegate? = null

    /**
     * Only for internal use
     */
    internal var internalActionDelegate: ActionDelegate = object: ActionDelegate {
        // Looked up on each event, so replacing or clearing actionDelegate takes effect at once;
        // with no delegate the action is dropped.
        override fun onActionEvent(action: Action) {
            actionDelegate?.onActionEvent(action)
        }
    }

    /** Only for internal use
     */
    internal val storeAndForwardAnalyticsDelegate = StoreAndForwardAnalyticsDelegate()

    /**
     * Only for internal use
     */
    internal var internalAnalyticsDelegate: AnalyticsDelegate = object: AnalyticsDelegate {
        // Events go through the store-and-forward delegate rather than straight to
        // analyticsDelegate, so events raised before a delegate is set are not simply lost.
        override fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>) {
            storeAndForwardAnalyticsDelegate.onAnalyticsEvent(analyticsEvent)
        }
    }

    /**
     * Only for internal use
     */
    internal var internalFocusDelegate: FocusDelegate = object: FocusDelegate {
        // Reads focusDelegate per call; a null delegate drops the update.
        override fun onFocusUpdate(view: View, gainFocus: Boolean) {
            focusDelegate?.onFocusUpdate(view, gainFocus)
        }
    }
}
