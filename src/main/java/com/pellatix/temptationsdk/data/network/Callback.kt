/*
 * Receives a call's outcome: a response on success, a throwable on failure.
 */
package com.pellatix.temptationsdk.data.network

internal interface Callback<T> {
    fun onResponse(call: Call<T>?, response: TmsResponse<T>?)
    fun onFailure(call: Call<T>?, t: Throwable?)
}
