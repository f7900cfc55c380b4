package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * A chapter of an Omny clip.
 */
@Keep
@Serializable
class Chapter : java.io.Serializable
