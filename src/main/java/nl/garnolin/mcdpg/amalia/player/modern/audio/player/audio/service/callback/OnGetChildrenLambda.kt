/*
 * Forwards a library child-listing request for a parent ID to the delegate and returns its
 * possibly null result unchanged.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import com.google.common.collect.ImmutableList

internal suspend fun onGetChildrenLambda(
    delegate: MediaSessionCallbackDelegate,
    parentId: String
): LibraryResult<ImmutableList<MediaItem>>? =
    delegate.getChildren(parentId)
