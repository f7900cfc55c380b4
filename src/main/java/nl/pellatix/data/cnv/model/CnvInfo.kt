package nl.pellatix.data.cnv.model

/**
 * The classic (print) newspaper of a mobile edition: where it is and the text shown when it is not
 * available in the app. [cnv] is null when the classic newspaper can only be read in the browser.
 */
data class CnvInfo(
    val cnv: Cnv?,
    val cnvNavigationText: String?,
) {
    /** Any of the three may be missing; the edition screen then shows the not-available banner. */
    data class Cnv(
        val cnvUrl: String?,
        val cnvCoverImageUrl: String?,
        val cnvDate: String?,
    )
}
