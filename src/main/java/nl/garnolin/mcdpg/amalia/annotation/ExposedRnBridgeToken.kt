package nl.garnolin.mcdpg.amalia.annotation

/**
 * Marks members that are open only so the React Native bridge can reach into a view; other
 * callers must opt in to use them.
 */
@RequiresOptIn(message = "Exposed for the React Native bridge only.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class ExposedRnBridgeToken
