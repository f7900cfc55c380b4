/*
 * Converts Uri values to and from JSON strings: reading parses the next string with Uri.parse, and
 * writing emits the Uri's toString form.
 */
package nl.pellatix.notifications

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class UriAdapter : JsonAdapter<Uri?>() {
    override fun fromJson(reader: JsonReader?): Uri? {
        return (reader?.nextString())
            ?.let(Uri::parse)
    }

    override fun toJson(writer: JsonWriter?, value: Uri?) {
        writer?.value(value?.toString())
    }
}
