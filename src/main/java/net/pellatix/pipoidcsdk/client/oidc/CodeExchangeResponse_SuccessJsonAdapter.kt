/*
 * Converts a code exchange Success to and from JSON with Moshi, mapping the four snake_case token
 * keys to the class properties. Reading collects each key into a nullable local, skips unknown
 * keys, and then builds Success, throwing if any value was null or absent. Writing emits the four
 * keys in a fixed order.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.pellatix.pipoidcsdk.client.oidc.CodeExchangeResponse.Success

internal class CodeExchangeResponse_SuccessJsonAdapter(moshi: Moshi) :
    JsonAdapter<Success>() {

    /**
     * The position of each name here is the branch number matched in fromJson, so reordering these
     * names means changing the when branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "access_token",
        "refresh_token", "userinfo_token", "id_token")

    /**
     * A single String adapter is shared by all four token fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")


    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CodeExchangeResponse.Success").append(')')
    }

    override fun fromJson(reader: JsonReader): Success {
        var accessToken: String? = null
        var refreshToken: String? = null
        var userinfoToken: String? = null
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options; that name and its value are
            // skipped, so extra fields in the response are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once rather than waiting for the
                // missing-property check below.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> userinfoToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userinfoToken", "userinfo_token", reader)
                3 -> idToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("idToken", "id_token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws a missing-property
        // error naming both the Kotlin and the JSON name.
        return Success(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refresh_token", reader),
            userinfoToken = userinfoToken ?: throw Util.missingProperty("userinfoToken",
                "userinfo_token", reader),
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Success?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("userinfo_token")
        stringAdapter.toJson(writer, value_.userinfoToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)
        writer.endObject()
    }
}
