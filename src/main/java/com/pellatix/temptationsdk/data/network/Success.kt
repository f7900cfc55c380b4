/*
 * Successful Result case wrapping the non-null value produced.
 */
package com.pellatix.temptationsdk.data.network

data class Success<out T : Any>(val data: T) : Result<T>()
