/*
 * Leadform click interaction kinds, each mapped to the string sent as adInteraction in tracking.
 */
package be.pellatix.advertising.banner.xandr

enum class LeadformClickInteractionTypes(val value: String) {
    SUBMIT("leadform-submit-click"),
    SUBMIT_FAILURE("leadform-submit-failure-click"),
    CLICKOUT("leadform-clickout-click"),
    CLOSE("leadform-close-click"),
    CANCEL("leadform-cancel-click")
}
