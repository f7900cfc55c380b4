package nl.garnolin.mcdpg.amalia.model.exception

/**
 * This is a data class that represents a human-readable error message that can be displayed to the user
 */
public data class HumanReadableErrorMessage(
    /**
     * The [AmaliaException] that caused this error message
     */
    val cause: AmaliaException,

    /**
     * The error code, if available
     */
    val errorCode: Int? = null,

    /**
     * The title of the error message
     */
    val title: String? = null,

    /**
     * The human-readable error message
     */
    val message: String? = null,

    /**
     * Text for a button that can be pressed to take action
     */
    val buttonText: String? = null,
)
