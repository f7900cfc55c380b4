/*
 * Lists the actions a marketing position can lead to: the three subclasses built with a URL pass
 * it to the shared url field, while the four objects leave it null.
 */
package nl.pellatix.edition.viewmodel.marketingposition

@Deprecated("")
sealed class MarketingPositionAction(val url: String? = null) {
    data object Authenticate : MarketingPositionAction()
    class ShowWebView(url: String?) : MarketingPositionAction(url)
    class InAppNavigation(url: String?) : MarketingPositionAction(url)
    data object ShowSubscriptionInfo : MarketingPositionAction()
    data object Dismiss : MarketingPositionAction()
    data object Logout : MarketingPositionAction()
    class Subscribe(subscriptionPageUrl: String?) : MarketingPositionAction(subscriptionPageUrl)
}
