/*
 * Names the two resume outcomes: StartAuth or Nothing.
 */
package nl.pellatix.edition.viewmodel.marketingposition.data

enum class MarketingPositionResumeAction {
    StartAuth,
    Nothing,
}
