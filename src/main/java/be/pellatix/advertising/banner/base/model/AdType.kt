package be.pellatix.advertising.banner.base.model

/**
 * The AdType is the type of ad.
 *
 * @param banner True if showing banners. By default it's enabled.
 * @param video True if showing videos. By default it's disabled.
 */
data class AdType(
    val banner: Boolean = true,
    val native: Boolean = false,
    val video: Boolean = false
) {
    /**
     * Has no members; the defaults live in the constructor, so banner is on and native and video
     * are off.
     */
    companion object {
    }
}
