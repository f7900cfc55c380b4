package com.pellatix.temptationsdk.domain

import com.pellatix.temptationsdk.data.model.Action

/**
 * Action delegate interface
 *
 * Will be invoked when Actions are returned from the Request responses, mapped to the correct types.
 */
interface ActionDelegate {
    /**
     * Function that is called when actions are returned by the request
     */
    fun onActionEvent(action: Action)
}
