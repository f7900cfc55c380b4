/*
 * Contract for linking an inner action to an enclosing TView.
 */
package com.pellatix.temptationsdk.viewEngine.model

interface LinkInteraction {
    fun linkInnerAction(upperTView: TView)
}
