package com.pellatix.temptationsdk.data.parser

import com.squareup.moshi.Moshi
import java.io.IOException

internal class PayWallParser(
    val moshi: Moshi,
) {

    /**
     * Parses a JSON response into the given type.
     */
    @Throws(IOException::class)
    fun <T> parseResponse(response: String, type: Class<T>): T? =
        moshi.adapter(type).fromJson(response)
}
