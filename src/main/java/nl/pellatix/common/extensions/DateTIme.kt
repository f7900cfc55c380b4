/*
 * Date helpers built on a shared Dutch-locale "MMM d" formatter, plus a conversion from java.time
 * to Date.
 */
package nl.pellatix.common.extensions

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

@SuppressLint("ConstantLocale")
val localeNl: Locale = Locale("nl", "NL")

@delegate:SuppressLint("ConstantLocale")
val dayFormatter: SimpleDateFormat by lazy {
    SimpleDateFormat("MMM d", localeNl)
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.toDate(zoneId: ZoneId = ZoneId.systemDefault()): Date =
    Date.from(atZone(zoneId).toInstant())

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance().time

    // Both dates are formatted with the same pattern and compared as strings, so only the month
    // and day decide the result.
    val dateStringFromTimeStamp = dayFormatter.format(this)
    val todayString = dayFormatter.format(today)

    return dateStringFromTimeStamp.equals(todayString)
}
