package nl.garnolin.mcdpg.amalia.model.exception

/**
 * The audio is not available in the listener's region.
 */
class AmaliaAudioGeoException : AmaliaException("AmaliaAudioGeoException", ERROR_CODE_AUDIO_NOT_ALLOWED, true)

/**
 * The video is not available in the viewer's region.
 */
class AmaliaVideoGeoException : AmaliaException("AmaliaVideoGeoException", ERROR_CODE_VIDEO_NOT_ALLOWED, true)
