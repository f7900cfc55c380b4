package com.pellatix.temptationsdk.domain

import android.view.View

/**
 * Focus delegate interface
 *
 * Will update its views when an element is focused or not.
 */
interface FocusDelegate {
    /**
     * Function that is called when focus has been updated
     *
     * @param [focused] Whether the view is focused
     * @param [view] The parent view where the focus has been updated
     */
    fun onFocusUpdate(view: View, focused: Boolean)
}
