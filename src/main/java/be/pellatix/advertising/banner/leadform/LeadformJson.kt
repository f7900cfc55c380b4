package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.json.Json

/**
 * Shared [Json] instance for the leadform SDK, configured for lenient deserialization.
 *
 * Key settings:
 * - [Json.ignoreUnknownKeys] = `true`: unknown fields in the input are skipped.
 * - [Json.coerceInputValues] = `true`: null or incompatible values fall back to declared defaults.
 * - [Json.encodeDefaults] = `true`: default values are included in serialized output.
 */
object LeadformJson {
    /**
     * Lenient settings let payloads with extra keys, unquoted values or nulls still decode;
     * encodeDefaults keeps default fields in outgoing bodies so the posted shape stays complete.
     */
    val json: Json = Json {
        encodeDefaults = true // Include default values in serialization
        ignoreUnknownKeys = true // Don't fail on unknown keys
        useAlternativeNames = false // Strict serial names
        isLenient = true
        coerceInputValues = true // Coerce invalid values to defaults
    }
}
