/*
 * Forwards a library root request, with the calling controller's info, to the delegate and returns
 * its possibly null result unchanged.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession

internal suspend fun onGetLibraryRootLambda(
    delegate: MediaSessionCallbackDelegate,
    info: MediaSession.ControllerInfo
): LibraryResult<MediaItem>? =
    delegate.getLibraryRoot(info)
