/*
 * No-argument action that, when invoked, asks the supplied handler to navigate to the app update
 * destination.
 */
package nl.pellatix.edition.edition

import nl.pellatix.edition.navigation.Router

internal class UpdateAppAction(
    private val handleNavigation: (Router.Destination) -> Unit,
) : () -> Unit {
    override fun invoke() {
        handleNavigation(Router.Destination.UpdateApp)
    }
}
