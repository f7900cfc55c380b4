/*
 * Overlay usecase with two integer colors and an empty type string; equality, hashing and text
 * form depend only on the two colors.
 */
package nl.garnolin.mcdpg.amalia.player.common.playerusecase

class NativeOverlayUsecase protected constructor() : PlayerUsecase("") {
    var primaryColor: Int = 0
        private set
    var iconColor: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeOverlayUsecase) return false

        if (primaryColor != other.primaryColor) return false
        if (iconColor != other.iconColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the colors as 31 * primary + icon; for example, primaryColor 1 and iconColor 2
        // give 33.
        var result = primaryColor
        result = 31 * result + iconColor
        return result
    }

    override fun toString(): String {
        return "NativeOverlayUsecase(primaryColor=$primaryColor, iconColor=$iconColor)"
    }

    companion object
}
