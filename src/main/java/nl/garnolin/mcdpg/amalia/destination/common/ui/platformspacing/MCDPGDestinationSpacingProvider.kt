package nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing

/**
 * Defines a class to update the spacing that needs to be added to the UI in order to align with the bottom of the screen
 */
public open class MCDPGDestinationSpacingProvider(defaultSpacing: AmaliaDestinationSpacing = AmaliaDestinationSpacing()) {
    /**
     * Represent the distance from the bottom of the screen where the system UI elements are drawn on top of the application content.
     */
    public val spacing: AmaliaDestinationSpacing = defaultSpacing

    /**
     * Send a signal that it updates the contentSpacing that is used by the destination
     */
    public var updateListener: ((AmaliaDestinationSpacing) -> Unit)? = null

    /**
     * Called when spacing is needed from the provider
     * Good place to start gathering information required to create the content spacing when the destination enters the backstack
     */
    public open fun onEnterDestination() {
    }

    /**
     * Called when spacing is no longer needed from the provider
     * Good place to stop gathering information required to create the content spacing if the destination has left the backstack
     */
    public open fun onExitDestination() {
    }
}
