/*
 * Categories of player error, each with a short string value, plus a rule that decides which
 * categories block.
 */
package nl.garnolin.mcdpg.amalia.model.exception

/**
 * Declaration order matters because AmaliaPlayerError.code is the ordinal, from AdError at 0 to
 * Unknown at 8. Its toMap emits the constant name rather than value.
 */
enum class ErrorType(val value: String) {
    AdError("adError"),
    AdLoadError("adLoad"),
    ConnectionError("connection"),
    ContentError("content"),
    DeviceError("device"),
    PlayerError("player"),
    RemoteError("remoteError"),
    Unexpected("unexpected"),
    Unknown("unknown");

    companion object {
        /**
         * Only AdError and AdLoadError are non-blocking. The when has no else branch, so a new
         * entry will not compile until it gets a case here.
         */
        fun isBlocking(type: ErrorType): Boolean {
            return when (type) {
                AdError -> false
                AdLoadError -> false
                ConnectionError -> true
                ContentError -> true
                DeviceError -> true
                PlayerError -> true
                RemoteError -> true
                Unexpected -> true
                Unknown -> true
            }
        }
    }
}
