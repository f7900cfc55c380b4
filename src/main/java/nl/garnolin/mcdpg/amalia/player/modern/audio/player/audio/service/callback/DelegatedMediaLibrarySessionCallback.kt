/*
 * Answers every MediaLibrarySession call with a ListenableFuture. Library calls run as coroutines
 * on the IO dispatcher and read the delegate registry at that moment. Custom commands are mapped
 * to actions and run at once. onSetMediaItems passes its work, and this callback itself, to
 * onSetMediaItemsLambda; the callback exposes onSetMediaItemsSuper, resolveMediaItem and
 * progressFetcher as public members. A missing delegate, or a delegate that answers null, becomes
 * RESULT_ERROR_NOT_SUPPORTED.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.guava.future
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionHandler
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper

/**
 * The session callback of the audio service. Browsing and search go to the delegate the host app
 * registered, when there is one; the rewind, forward and speed buttons go to the custom action
 * handler; new items start where the listener left off.
 */
@OptIn(UnstableApi::class)
internal class DelegatedMediaLibrarySessionCallback(
    val progressFetcher: MediaLibrarySessionProgressFetcher,
    private val mediaSessionCallbackDelegateRegistry: MediaSessionCallbackDelegateRegistry,
    ioDispatcher: CoroutineDispatcher,
    private val mapper: MediaCustomActionSessionCommandMapper,
    private val mediaCustomActionHandler: MediaCustomActionHandler,
    private val mediaSessionAvailableCommandProvider: MediaSessionAvailableCommandProvider,
) : MediaLibrarySession.Callback {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later requests still
     * run. A failure shows only in that request's own future.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Read on every access, so a delegate registered or replaced after the session started is used
     * by the next request.
     */
    private val delegate: MediaSessionCallbackDelegate?
        get() = mediaSessionCallbackDelegateRegistry.delegate

    /**
     * Every controller is accepted and gets the same command set from the provider, whichever app
     * it is.
     */
    override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult =
        MediaSession.ConnectionResult.AcceptedResultBuilder(session)
            .setAvailableSessionCommands(mediaSessionAvailableCommandProvider.getSessionCommandsForAndroidAuto())
            .build()

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // A command the mapper does not know returns RESULT_ERROR_NOT_SUPPORTED, and the handler
        // is never called.
        val action = mapper.fromSessionCommand(customCommand)
            ?: return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
        // Runs on the calling thread before the future is built, so success is reported as soon as
        // handle returns.
        mediaCustomActionHandler.handle(action, session.player)
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
    }

    /**
     * Only the browser goes to the lambda; session and params are not passed on.
     */
    override fun onGetLibraryRoot(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> = withDelegate { delegate ->
        onGetLibraryRootLambda(delegate, browser)
    }

    /**
     * Only parentId is passed on, so the result does not depend on page or pageSize.
     */
    override fun onGetChildren(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = withDelegate { delegate ->
        onGetChildrenLambda(delegate, parentId)
    }

    /**
     * Search takes two steps. This call only reports how many results there are; the browser then
     * fetches them through onGetSearchResult, which asks the delegate again.
     */
    override fun onSearch(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> = withDelegate { delegate ->
        val count = delegate.getItemsFromQuery(query).size
        // Sent before the future completes, so the browser may ask for the results right away.
        session.notifySearchResultChanged(browser, query, count, params)
        // Success is returned even when nothing was found; an empty search is a count of 0, not an
        // error.
        LibraryResult.ofVoid()
    }

    /**
     * As in onGetChildren, page and pageSize are dropped. Params go along so the lambda can use
     * them.
     */
    override fun onGetSearchResult(
        session: MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> = withDelegate { delegate ->
        onGetSearchResultLambda(delegate, query, params)
    }

    /**
     * Runs as a coroutine because resolving items may suspend. The session sets the items only
     * once the returned future completes.
     */
    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> = coroutineScope.future {
        // Inside future, a plain this would mean the coroutine scope; the labelled this passes the
        // callback.
        onSetMediaItemsLambda(mediaItems, startPositionMs, this@DelegatedMediaLibrarySessionCallback, mediaSession, controller, startIndex)
    }

    /**
     * The default handling of new items, used once the items are resolved and the start is known.
     */
    fun onSetMediaItemsSuper(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> =
        super.onSetMediaItems(mediaSession, controller, mediaItems.toMutableList(), startIndex, startPositionMs)

    /**
     * The delegate may complete an item that a browser only knows by id; without an answer the
     * item stays as it came.
     */
    suspend fun resolveMediaItem(mediaItem: MediaItem): MediaItem =
        delegate?.resolveMediaItem(mediaItem) ?: mediaItem

    /**
     * Every library call goes through here. The delegate is read once inside the coroutine, so a
     * block sees one delegate even if the registry changes meanwhile.
     */
    private fun <T : Any> withDelegate(block: suspend (MediaSessionCallbackDelegate) -> LibraryResult<T>?): ListenableFuture<LibraryResult<T>> =
        coroutineScope.future<LibraryResult<T>> {
            val currentDelegate = delegate
            // Without a delegate the block is skipped entirely.
            val result: LibraryResult<T>? = if (currentDelegate != null) block(currentDelegate) else null
            // No delegate and a null answer both end here, so browsers get one error code for
            // anything left unhandled.
            result ?: notSupported()
        }

    /**
     * Generic so one helper serves every result type; T is given explicitly because nothing else
     * fixes it.
     */
    private fun <T : Any> notSupported(): LibraryResult<T> = LibraryResult.ofError<T>(LibraryResult.RESULT_ERROR_NOT_SUPPORTED)
}
