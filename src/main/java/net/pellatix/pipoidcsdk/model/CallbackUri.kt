/*
 * Formats the OIDC callback URI for a client id as a string, with value equality keyed only on
 * that id.
 */
package net.pellatix.pipoidcsdk.model

/**
 * Callback URI for OIDC callbacks of the given client id.
 */
internal class CallbackUri(private val clientId: String) {
    override fun toString(): String {
        return "pipoidc://callback/$clientId"
    }

    /**
     * Equal only when the class and client id match, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CallbackUri

        if (clientId != other.clientId) return false

        return true
    }

    override fun hashCode(): Int {
        return clientId.hashCode()
    }
}
