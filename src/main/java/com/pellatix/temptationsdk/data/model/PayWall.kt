/*
 * Sealed base requiring each paywall to provide a position, a view and a scroll flag.
 */
package com.pellatix.temptationsdk.data.model

sealed class PayWall {
    abstract val position: Position
    abstract val view: TemptationView
    abstract val scrollable: Boolean
}
