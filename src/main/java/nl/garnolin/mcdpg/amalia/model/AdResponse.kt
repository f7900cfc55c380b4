package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep

/**
 * The outcome of an ad request; [result] is null when no ad was returned.
 */
@Keep
data class AdResponse(val result: Ad? = null) : java.io.Serializable
