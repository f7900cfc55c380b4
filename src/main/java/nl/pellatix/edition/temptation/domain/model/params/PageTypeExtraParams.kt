package nl.pellatix.edition.temptation.domain.model.params

/**
 * These extra parameters are used for the PageType that allows you to determine which page in your application
 * should be enabled within the Temptation rules. The key is always `pageType`, the value is a mapping between a
 * pageType in your application and a set of rules in Temptation.
 *
 * - Parameters:
 *  - key: The parameter to determine the page type when Temptation rules are requested.
 *  - value: The parameter value to filter on their set page type.
 *
 * [Unset] carries an empty value.
 */
sealed class PageTypeExtraParams(
    val value: String,
) : ExtraParams {
    /**
     * The key is fixed for every subclass, so only the value selects which Temptation rules apply
     * to a page.
     */
    val key: String = "pageType"

    /**
     * Unset still sends the `pageType` key, only with an empty value, so the key is never left
     * out.
     */
    object Unset : PageTypeExtraParams("")

    override fun toString(): String =
        "[TemptationPageType key: `$key`, value: `$value`]"
}
