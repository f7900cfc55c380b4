package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The live event a production is broadcast in.
 */
@Keep
@Serializable
class LiveEvent : java.io.Serializable
