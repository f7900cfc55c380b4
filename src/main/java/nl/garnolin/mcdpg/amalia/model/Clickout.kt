/*
 * Carries a clickout's title, link and show time, and is both serializable and emittable as a map.
 * All three fields have defaults, so an empty Clickout is valid. toHash joins the three fields
 * with '|': title "Read", url "u" and offset 5000 give "Read|u|5000".
 */
package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A link shown over a video from [timeOffsetMs] before its end.
 */
@Keep
@Serializable
data class Clickout(
    val title: String = "",
    val url: String = "",
    val timeOffsetMs: Long = 0L,
) : java.io.Serializable, Emittable {

    /**
     * Tells two clickouts apart by their content, so an equal clickout is not shown again.
     */
    fun toHash(): String = "$title|$url|$timeOffsetMs"

    /**
     * The keys match the property names, and timeOffsetMs stays a Long.
     */
    override fun toMap(): HashMap<String, Any?> = hashMapOf(
        "title" to title,
        "url" to url,
        "timeOffsetMs" to timeOffsetMs,
    )
}
