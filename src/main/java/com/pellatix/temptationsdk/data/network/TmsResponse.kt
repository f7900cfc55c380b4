/*
 * Pairs a status code with an optional body or Failure; body() throws when body is null.
 */
package com.pellatix.temptationsdk.data.network

internal data class TmsResponse<out T>(val code: Int, val body: T?, val errorBody: Failure?) {
    fun body() = body!!
    fun errorBody() = errorBody
    fun error() = Unit
}
