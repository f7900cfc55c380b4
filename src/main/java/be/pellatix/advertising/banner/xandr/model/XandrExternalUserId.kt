package be.pellatix.advertising.banner.xandr.model

/**
 * An external user id sent to Xandr under [userIdSource], taken from the first of the
 * [preferredUserId] id types the user has.
 */
data class XandrExternalUserId(
    val userIdSource: String,
    val preferredUserId: List<String>
)
