/*
 * Player-side error record that pairs an ErrorType with an ErrorNames entry, a message, extra data
 * and an optional cause. toMap flattens these into a map, and toString prints that map.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import nl.garnolin.mcdpg.amalia.model.Emittable

data class AmaliaPlayerError(
    val type: ErrorType,
    val name: ErrorNames.ErrorName,
    val message: String?,
    val data: Map<String, Any>,
    val exception: Exception?
) : Emittable {
    /**
     * The code is the position of type within ErrorType, so ContentError gives 3 and Unknown gives
     * 8. Reordering or inserting ErrorType entries changes every emitted code.
     */
    val code: Int
        get() = type.ordinal

    /**
     * The "name" entry holds the ErrorName string, such as "noDecoder" for DeviceError.NO_DECODER.
     * The "exception" entry holds the cause's localized message, or null when there is no cause.
     */
    override fun toMap(): HashMap<String, Any?> {
        return hashMapOf(
            "code" to code,
            "type" to type.name,
            "name" to name.value,
            "data" to data,
            "exception" to exception?.localizedMessage
        )
    }

    override fun toString(): String {
        return this.toMap().toString()
    }
}
