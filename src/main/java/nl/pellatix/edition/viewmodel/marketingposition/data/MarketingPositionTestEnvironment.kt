/*
 * Supplies the isTestEnvironment extra parameter as a key and value pair. Production is the only
 * variant here and sends the string "false" as its value.
 */
package nl.pellatix.edition.viewmodel.marketingposition.data

import nl.pellatix.edition.temptation.domain.model.MarketingPositionExtraParams

sealed class MarketingPositionTestEnvironment(override val value: String) : MarketingPositionExtraParams {
    object Production : MarketingPositionTestEnvironment("false")

    override val key: String
        get() = "isTestEnvironment"

    /**
     * The text is labelled TemptationTestEnvironment and shows key and value in backticks.
     */
    override fun toString(): String {
        return "[TemptationTestEnvironment key: `$key`, value: `$value`]"
    }
}
