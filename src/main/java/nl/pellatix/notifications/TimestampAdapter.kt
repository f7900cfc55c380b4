package nl.pellatix.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Calendar
import java.util.Date

// Dates are read and written as epoch milliseconds.
class TimestampAdapter : JsonAdapter<Date?>() {
    /**
     * A null writer writes nothing; a null date writes JSON null, since value(Long?) accepts null.
     */
    override fun toJson(writer: JsonWriter?, value: Date?) {
        writer?.value(value?.time)
    }

    /**
     * Reads a JSON number such as 1000 as one second after the epoch, in the default calendar.
     */
    override fun fromJson(reader: JsonReader?): Date? {
        return reader?.let {
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Date>()
            // Throws if the token is not a number.
            val timestamp = reader.nextLong()
            Calendar.getInstance().apply {
                timeInMillis = timestamp
            }.time
        }
    }
}
