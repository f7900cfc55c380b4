package nl.pellatix.edition.viewmodel

/**
 * An ErrorMapper that also says whether its results may replace an earlier error.
 */
interface OptionalErrorMapper : ErrorMapper {
    /**
     * Whether the error mapper returns values that may be used to override old errors
     */
    fun overridesValues(): Boolean
}
