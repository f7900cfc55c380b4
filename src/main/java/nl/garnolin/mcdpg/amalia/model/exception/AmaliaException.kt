/*
 * Base for the Amalia errors that carry a code: each subclass passes a name, a numeric code and a
 * fatal flag, and these three build the Exception message. The companion holds the code constants,
 * set in negative thousands per area: video from -1000 to -5003, audio from -11000 to -15003,
 * config -21000, internal -30000. toMap turns the error into a map, and subclasses add their own
 * entries to it. toString prints that map, so toString and the Exception message differ.
 */
package nl.garnolin.mcdpg.amalia.model.exception

import nl.garnolin.mcdpg.amalia.model.Emittable

/**
 * The message is an optional "Fatal" prefix, then the name, then the code in brackets. A fatal
 * audio error with no response code gives "FatalAmaliaAudioApiException(-11000)", and a non-fatal
 * error gets no prefix.
 */
open class AmaliaException(
    exceptionName: String,
    val errorCode: Int,
    val isFatal: Boolean
) : Exception("${if (isFatal) "Fatal" else ""}$exceptionName($errorCode)"), Emittable {
    companion object {
        const val ERROR_CODE_VIDEO_BACKEND: Int = -1000
        const val ERROR_CODE_VIDEO_NOT_ALLOWED: Int = -2000
        const val ERROR_CODE_VIDEO_PLAYBACK: Int = -3000
        const val ERROR_CODE_VIDEO_PLAYBACK_HTTP_NOT_FOUND: Int = -3007
        const val ERROR_CODE_VIDEO_ADS: Int = -4000
        const val ERROR_CODE_VIDEO_GENERAL_NO_STREAMS: Int = -5001
        const val ERROR_CODE_VIDEO_GENERAL_INVALID_URL_SOURCE: Int = -5002
        const val ERROR_CODE_VIDEO_GENERAL_INVALID_STREAM: Int = -5003
        const val ERROR_CODE_AUDIO_BACKEND: Int = -11000
        const val ERROR_CODE_AUDIO_NOT_ALLOWED: Int = -12000
        const val ERROR_CODE_AUDIO_PLAYBACK: Int = -13000
        const val ERROR_CODE_AUDIO_GENERAL_NO_STREAMS: Int = -15001
        const val ERROR_CODE_AUDIO_GENERAL_INVALID_URL_SOURCE: Int = -15002
        const val ERROR_CODE_AUDIO_GENERAL_INVALID_STREAM: Int = -15003
        const val ERROR_CODE_CONFIG_BACKEND: Int = -21000
        const val ERROR_CODE_AMALIA_INTERNAL: Int = -30000
    }

    /**
     * The keys are "errorcode" and "isFatal". Subclasses call super.toMap() and add to the HashMap
     * it returns, so renaming these keys changes every emitted error.
     */
    override fun toMap(): HashMap<String, Any?> =
        hashMapOf(
            "errorcode" to errorCode,
            "isFatal" to isFatal
        )

    override fun toString(): String = toMap().toString()
}
