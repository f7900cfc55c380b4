/*
 * Holds a status code and the data read for it.
 */
package com.pellatix.temptationsdk.data.network

internal class HttpResponse(val responseCode: Int, val data: Any)
