/*
 * Each constant carries a fixed string that toString returns in place of the constant name.
 */
package be.pellatix.advertising.userprofile.base.model

enum class UserProfileIdType(private val asString: String) {
    CXENSE("cxense_id"),
    INHOUSEDATA("dmoi"),
    ROTATING_INHOUSEDATA("rdmoi"),
    ADVERTISING_ID("advertising_id"),
    DEVICE_ID("device_id"),
    ANDROID_IDFA("android_idfa");

    /**
     * For example, INHOUSEDATA.toString() gives "dmoi", while name still gives "INHOUSEDATA".
     */
    override fun toString(): String = asString
}
