package nl.garnolin.mcdpg.amalia.model

import androidx.annotation.Keep

/**
 * The ad settings of a brand, as the ad settings endpoint returns them.
 */
@Keep
class AdSettings : java.io.Serializable
