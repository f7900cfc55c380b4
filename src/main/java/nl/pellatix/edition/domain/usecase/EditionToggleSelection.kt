package nl.pellatix.edition.domain.usecase

/**
 * Represents the user's selection in the Digital/Classic toggle.
 */
enum class EditionToggleSelection {
    /**
     * Classic and Digital are the two choices a user can toggle between.
     */
    Classic,
    Digital,

    /**
     * Variant where only digital is available.
     */
    DigitalOnly,
}
