package com.lorrefen.gdpr_cmplibrary

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Forwards each OkHttp event to its handler, set with [onFailure] and [onResponse]; while a
 * handler is null, that event is dropped, and a dropped response is closed.
 */
class OkHttpCallbackImpl : Callback {
    private var onFailure_: ((call: Call, e: IOException) -> Unit)? = null
    private var onResponse_: ((call: Call, r: Response) -> Unit)? = null

    override fun onFailure(call: Call, e: IOException) {
        onFailure_?.invoke(call, e)
    }
    override fun onResponse(call: Call, r: Response) {
        onResponse_?.invoke(call, r) ?: r.close()
    }
    fun onFailure(action: (call: Call, e: IOException) -> Unit) {
        onFailure_ = action
    }
    fun onResponse(action: (call: Call, r: Response) -> Unit) {
        onResponse_ = action
    }
}
