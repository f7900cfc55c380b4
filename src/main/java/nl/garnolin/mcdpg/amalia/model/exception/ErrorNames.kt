/*
 * Names for player errors, with one enum per ErrorType area, so that AmaliaPlayerError.name can
 * take an entry from any group through the shared ErrorName interface. Each entry carries the
 * string that AmaliaPlayerError.toMap emits under "name". The constant itself is never emitted, so
 * output changes only when a value string changes. Nothing here ties a group to its ErrorType, so
 * the caller must pair a name with a matching type.
 */
package nl.garnolin.mcdpg.amalia.model.exception

class ErrorNames {

    /**
     * A common view of every group's entries, where value is the string that is emitted.
     */
    interface ErrorName {
        val value: String
    }

    enum class RemoteError(override val value: String) : ErrorName {
        REMOTE_ERROR("remoteError")
    }

    enum class Unexpected(override val value: String) : ErrorName {
        UNEXPECTED("unexpected")
    }

    enum class Unknown(override val value: String) : ErrorName {
        UNKNOWN("unknown")
    }

    enum class PlayerError(override val value: String) : ErrorName {
        PLAYER_ERROR("playerError")
    }

    /**
     * Values do not always follow the constant names: AD_LOAD_ERROR emits "onAdLoadError", and
     * INTERNAL_AD_LOAD_ERROR starts with a capital letter.
     */
    enum class AdLoadError(override val value: String) : ErrorName {
        AD_LOAD_ERROR("onAdLoadError"),
        NO_AD_URI_PROVIDED("noAdUriProvided"),
        VAST_ASSET_NOT_FOUND("vastAssetNotFound"),
        VAST_MALFORMED_RESPONSE("vastMalformedResponse"),
        VAST_MEDIA_LOAD_TIMEOUT("vastMediaLoadTimeout"),
        VAST_NONLINEAR_ASSET_MISMATCH("vastNonLinearAssetMismatch"),
        VAST_TOO_MANY_REDIRECTS("vastTooManyRedirects"),
        INTERNAL_AD_LOAD_ERROR("InternalAdLoadError"),
        OVERLAY_AD_LOADING_FAILED("overlayAdLoadingFailed"),
        COMPANION_AD_LOADING_FAILED("companionAdLoadingFailed"),
        VAST_LINEAR_ASSET_MISMATCH("vastLinearAssetMismatch")
    }

    /**
     * INVALID_PARAMS emits "invalidParameters" and VIDEO_PLAY_ERROR emits "videoPlayerError".
     */
    enum class AdError(override val value: String) : ErrorName {
        FAILED_TO_REQUEST_ADS("failedToRequestAds"),
        AD_PLAYBACK_ERROR("adPlaybackError"),
        INTERNAL_AD_ERROR("internalAdError"),
        INVALID_PARAMS("invalidParameters"),
        UNKNOWN_AD_RESPONSE("unknownAdResponse"),
        UNKNOWN_ERROR("unknownError"),
        OVERLAY_AD_PLAYING_FAILED("overlayAdPlayingFailed"),
        PLAYLIST_NO_CONTENT_TRACKING("playlistNoContentTracking"),
        VIDEO_PLAY_ERROR("videoPlayerError")
    }

    /**
     * MEMORY emits "outOfMemory".
     */
    enum class DeviceError(override val value: String) : ErrorName {
        MEMORY("outOfMemory"),
        NO_DECODER("noDecoder"),
        NO_SECURE_DECODER("noSecureDecoder"),
        QUERYING_DECODERS_FAILED("queryingDecodersFailed"),
        INSTANTIATING_DECODER_FAILED("instantiatingDecoderFailed")
    }

    enum class ContentError(override val value: String) : ErrorName {
        CONTENT_ERROR("contentError"),
        NO_SRC_URI_PROVIDED("noSrcUriProvided"),
        INVALID_SRC_URI("invalidSrcUriProvided"),
        UNRECOGNIZED_MEDIA_FORMAT("unrecognizedMediaFormat"),
        NOT_ALLOWED("notAllowed")
    }

    enum class ConnectionError(override val value: String) : ErrorName {
        CONNECTION_FAILED("connectionFailed")
    }
}
