package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The recording metadata of an Omny clip.
 */
@Keep
@Serializable
class RecordingMetadata : java.io.Serializable
