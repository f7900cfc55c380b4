/*
 * Moshi-serializable action record that pairs a required ActionType with an optional url and two
 * optional string-keyed maps.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Action(
    var type: ActionType,
    var url: String?,
    val event: Map<String, Any>?,
    var info: MutableMap<String, Any>?
) {
    override fun toString(): String {
        return "Action($type, $url, $event, $info)"
    }
}
