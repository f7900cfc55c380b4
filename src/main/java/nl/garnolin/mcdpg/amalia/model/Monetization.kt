package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The monetization settings of an Omny clip.
 */
@Keep
@Serializable
class Monetization : java.io.Serializable
