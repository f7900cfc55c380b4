/*
 * Describes a video source for a production asset, identified by its production id and serialized
 * with optional production and user info added to the parent's map.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.User

/**
 * VideoAmaliaMediaSource for Production assets.
 *
 * @property productionInfo information about the production.
 * @property user information about the user.
 */
data class ProductionMediaSource(
    var productionInfo: ProductionInfo? = null,
    var user: User? = null
) : VideoAmaliaMediaSource(TYPE) {

    /**
     * A null productionInfo or id still yields a string, since the template prints null, giving
     * "rn:production:null".
     */
    override val uniqueIdentifier: String
        get() = "rn:$TYPE:${productionInfo?.id}"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            // Both keys are always written; a missing productionInfo or user is stored as a null
            // value, not omitted.
            put(KEY_PRODUCTION_INFO, productionInfo?.toMap())
            put(KEY_USER, user?.toMap())
        }
    }

    companion object {
        const val TYPE = "production"
        const val KEY_USER = "user"
        const val KEY_PRODUCTION_INFO = "productionInfo"
    }
}
