package nl.garnolin.mcdpg.amalia.module.definition.settings

import androidx.annotation.ColorInt

/**
 * this class represents the Color property for use in an AmaliaModuleConfigProperties implementation.
 * This can be used to reference a (ColorInt) Int, or a color-resource.
 *
 * Even though that [Literal] and [Resource] may look the same, they should be used for separate purposes.
 * When having a build-flavor for example, that has a slightly different accent color you can use the resource technique
 * to provide two or more separate resources and reference them in the AFSDK integration. While this is functionally the same,
 * it makes it more clear to a developer who works with the AFSDK what the intention is.
 */
sealed class AmaliaModuleSettingsColor {
    /**
     * Value-based equality lets two Literal instances with the same ColorInt compare and hash as
     * equal.
     */
    class Literal(@ColorInt val value: Int) : AmaliaModuleSettingsColor() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Literal) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Literal(value=$value)"
    }

    /**
     * The constructor is protected and value has a private setter, so value stays 0 unless set
     * from within this class.
     */
    class Resource protected constructor() : AmaliaModuleSettingsColor() {
        @ColorInt
        var value: Int = 0
            private set

        /**
         * Equality compares only the color Int, never the resource itself; a Literal and a
         * Resource with the same Int are still unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false
            return value == other.value
        }

        override fun hashCode(): Int = value.hashCode()

        override fun toString(): String = "Resource(value=$value)"
    }
}
