package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The tracking data of a production.
 */
@Keep
@Serializable
class ProductionInfoTracking : java.io.Serializable
