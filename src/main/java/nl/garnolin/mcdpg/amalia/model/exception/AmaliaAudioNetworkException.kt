package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The audio could not be loaded because the network is unreachable.
 */
class AmaliaAudioNetworkException : AmaliaException("AmaliaAudioNetworkException", ERROR_CODE_AUDIO_PLAYBACK, true)
