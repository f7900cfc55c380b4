package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The error reporting settings in the SDK configuration.
 */
@Keep
@Serializable
class SentryConfig : java.io.Serializable
