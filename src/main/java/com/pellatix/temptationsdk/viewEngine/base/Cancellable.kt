/*
 * Lets a caller stop pending work; cancel does nothing unless overridden.
 */
package com.pellatix.temptationsdk.viewEngine.base

interface Cancellable {
    fun cancel(message: String?) {}
}
