/*
 * A deferred request whose outcome goes to the callback passed to enqueue.
 */
package com.pellatix.temptationsdk.data.network

internal interface Call<T> {
    fun enqueue(callback: Callback<T>)
}
