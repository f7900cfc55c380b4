package nl.pellatix.edition.temptation.domain.model.params

/**
 * These extra parameters tell which environment the application is opened in, so that the correct Temptation
 * Pay Wall is retrieved. The key is always `isTestEnvironment`, the value is what differentiates the environments.
 * The presented environment is:
 * - Production: false
 *
 * - Parameters:
 *  - key: The parameter key that is used to determine that your application is for production or development purposes
 *  - value: The parameter value that is used to determine that your application is for production or development
 *           purposes
 */
sealed class EnvironmentExtraParams(
    val value: String,
) : ExtraParams {
    /**
     * The key is fixed for every subclass, so only the value tells environments apart. Production
     * sends "false"; a new environment is added as another object with its own value.
     */
    val key: String = "isTestEnvironment"

    /**
     * Production is the only environment defined, so every request built from these params reports
     * a non-test environment.
     */
    object Production : EnvironmentExtraParams("false")

    override fun toString(): String =
        "[TemptationTestEnvironment key: `$key`, value: `$value`]"
}
