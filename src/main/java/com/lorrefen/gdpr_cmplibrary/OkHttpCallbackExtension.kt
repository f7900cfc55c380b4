/*
 * Adds a Call.enqueue overload that takes a lambda, so OkHttp handlers can be set inline and the
 * configured callback is enqueued in a single call.
 */
package com.lorrefen.gdpr_cmplibrary

import okhttp3.Call

fun Call.enqueue(block: OkHttpCallbackImpl.() -> Unit) {
    this.enqueue(OkHttpCallbackImpl().also(block))
}
