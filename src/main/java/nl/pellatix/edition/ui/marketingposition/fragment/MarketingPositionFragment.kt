/*
 * Declares the deprecated sealed contract giving marketing-position fragments a settable dismiss
 * callback.
 */
package nl.pellatix.edition.ui.marketingposition.fragment

@Deprecated("")
sealed interface MarketingPositionFragment {
    var dismissHandler: (Boolean) -> Unit
}
