package nl.pellatix.selectives.integration

/**
 * Both sources live in the companion object, so they are shared process-wide. A later setter call
 * replaces the earlier source. Each stays null until its setter runs.
 */
class PrivacyGateConsentStringProvider {
    companion object {
        /**
         * The [consentStringSource] provides the PrivacyGate consent string.
         */
        private var consentStringSource: (() -> String)? = null
        private var iabConsentStringSource: (() -> String?)? = null

        /**
         * Sets [source] as the way to retrieve the [consentStringSource].
         */
        fun setConsentStringSource(source: () -> String) {
            this.consentStringSource = source
        }

        /**
         * Sets [source] as the way to retrieve the [iabConsentStringSource].
         */
        fun setIabConsentStringSource(source: () -> String?) {
            this.iabConsentStringSource = source
        }
    }
}
