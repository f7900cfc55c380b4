package dev.belritec.navigation.reimagined

/**
 * The change that produced the current backstack; transitions animate by it.
 */
sealed class NavAction {
    /**
     * A destination was added on top.
     */
    object Navigate : NavAction()

    /**
     * The top destination was removed.
     */
    object Pop : NavAction()
}
