/*
 * Turns JSON strings into an Action or a string-keyed map with one private Moshi that has no
 * custom adapters; both methods pass on any exception the adapters throw.
 */
package com.pellatix.temptationsdk.data.parser

import com.pellatix.temptationsdk.data.model.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MessageParser {

    private val moshi: Moshi = Moshi.Builder().build()
    private val actionAdapter = moshi.adapter(Action::class.java)
    /**
     * The value type is Any, so Moshi returns nested JSON in its default shapes: numbers as
     * Double, objects as maps, arrays as lists.
     */
    private val analyticsAdapter = moshi.adapter<Map<String, Any>?>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
    )

    @Throws(Exception::class)
    fun parseAction(input: String): Action? =
        actionAdapter.fromJson(input)

    @Throws(Exception::class)
    fun parseAnalytics(input: String): Map<String, Any?>? =
        analyticsAdapter.fromJson(input)
}
