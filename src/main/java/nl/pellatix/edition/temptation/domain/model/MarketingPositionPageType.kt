/*
 * Page-type parameters sharing the fixed key pageType, with one singleton per value.
 */
package nl.pellatix.edition.temptation.domain.model

@Deprecated("Deprecated")
sealed class MarketingPositionPageType(
    override val value: String
) : MarketingPositionExtraParams {

    override val key: String = "pageType"

    data object Article : MarketingPositionPageType("article")

    data object Home : MarketingPositionPageType("home")

    data object Unset : MarketingPositionPageType("")

    /**
     * Reports both key and value, for example key `pageType` and value `home` for Home.
     */
    override fun toString(): String {
        return "[TemptationPageType key: `$key`, value: `$value`]"
    }

    companion object {
        /**
         * Another name for the Home object.
         */
        val edition = Home
        private val feed = edition
    }
}
