package nl.pellatix.pdfviewer.lib.domain.network

/**
 * Model which represents the validity of its network status.
 *
 * @property online
 * states whether the network is online or offline.
 * @property domain
 * the current server domain which the system is validating.
 * @property throwable
 * a possible throwable exception, may be null.
 */
data class NetworkValidityResponse(
    val online: Boolean,
    val domain: String,
    val throwable: Throwable?
)
