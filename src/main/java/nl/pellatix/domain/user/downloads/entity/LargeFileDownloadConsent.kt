/*
 * A two-state consent: SKIP goes with a switch that is on, and ASK goes with a switch that is off,
 * where shouldAsk is true.
 */
package nl.pellatix.domain.user.downloads.entity

enum class LargeFileDownloadConsent {
    ASK, SKIP;

    fun shouldAsk(): Boolean {
        return this == ASK
    }

    fun isSwitchOn(): Boolean {
        return this == SKIP
    }

    companion object {
        /**
         * Inverse of isSwitchOn: true gives SKIP and false gives ASK, so
         * getConsent(c).isSwitchOn() equals c.
         */
        fun getConsent(checked: Boolean): LargeFileDownloadConsent {
            return if (checked) {
                SKIP
            } else {
                ASK
            }
        }
    }
}
