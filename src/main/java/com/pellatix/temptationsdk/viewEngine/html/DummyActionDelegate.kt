package com.pellatix.temptationsdk.viewEngine.html

import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.domain.ActionDelegate

/**
 * This class is only here so the sdk integration can be forced
 * to choose whether to implement (set) an Delegate or not to set it at all.
 */
class DummyActionDelegate : ActionDelegate {
    override fun onActionEvent(action: Action) {
        // This is dummy - no implementation required
    }
}
