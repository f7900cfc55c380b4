/*
 * Converts millisecond Long values to seconds, whole minutes, clock-style durations and UTC or
 * localized date strings; toMinutes and toHHmSS both go through toSeconds.
 */
package nl.garnolin.mcdpg.amalia.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor

public fun Long.toMinutes(): Int {
    // toInt truncates, so 119,999 ms gives 1.
    return (toSeconds() / 60.0).toInt()
}

public fun Long.toHHmSS(): String {
    val millis = this
    if (millis == 0L) {
        return "0:00"
    }
    // Rounds to whole seconds first, so 59,600 ms becomes 60 s and prints 1:00 rather than 0:60.
    val seconds = Math.round(millis.toSeconds()).toDouble()
    val hours = floor(seconds / 3600)
    val minutes = floor((seconds % 3600) / 60)
    val sec = floor(seconds % 60)
    return StringBuilder().apply {
        // Hours appear only when nonzero, and then minutes get a leading zero: 3,725,000 ms gives
        // 1:02:05.
        if (hours > 0) {
            append("${hours.toInt()}")
            append(":")
            append(if (minutes < 10) "0" else "")
        }
        append("${minutes.toInt()}")
        append(":")
        append(if (sec < 10) "0" else "")
        append("${sec.toInt()}")
    }.toString()
}

public fun Long.toUTCDateTimeString(): String {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    utc.timeInMillis = this
    return String.format(Locale.getDefault(), "%1\$TY-%1\$Tm-%1\$TdT%1\$TH:%1\$TM:%1\$TSZ", utc)
}

public fun Long.toDisplayDateString(locale: Locale): String {
    return SimpleDateFormat("d MMM yyyy", locale).format(Date(this))
}

public fun Long.toSeconds(): Double {
    return this / 1000.0
}
