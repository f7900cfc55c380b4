/*
 * Exposes two React Native bridge calls that turn a JavaScript media-source map into a native
 * media source and, for the one type each call accepts, open a fullscreen player activity. A call
 * does anything only when the current activity is an AppCompatActivity. The map is then parsed and
 * matched by type, and an intent is built from a lazily created intent factory. Radio sources are
 * first mapped to a playable by a mapper that is looked up from Koin on first use.
 */
package be.pellatix.podcast.reactnative

import androidx.appcompat.app.AppCompatActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.mediasource.rn.RNMCDPGMediaSourceFactory
import nl.garnolin.mcdpg.amalia.player.compat.mapper.CompatMediaMapper
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getContentId
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ArticleAudioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.ProductionMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

class MCDPGAmaliaPodcastUIModule(private val reactContext: ReactApplicationContext): ReactContextBaseJavaModule(reactContext) {

    /**
     * JavaScript finds this module by the name returned here, so changing MODULE_NAME changes the
     * name the JS side must use.
     */
    override fun getName(): String {
        return MODULE_NAME
    }

    /**
     * Lazy, so the factory is created only when a supported source first needs an intent.
     */
    private val intentFactory: MCDPGAudioIntentFactory by lazy { MCDPGAudioIntentFactory.create() }

    // Resolved from the root scope of Amalia's Koin container
    private val mediaMapper: CompatMediaMapper by lazy {
        // Lazy, so this Koin lookup runs on the first radio launch, not when the bridge builds the
        // module.
        AmaliaKoinContext.instance.requireKoin("Inject koin instances")
            .scopeRegistry.rootScope
            .get<CompatMediaMapper>()
    }

    /**
     * Returns nothing to JavaScript, so a missing activity, an unsupported type or a null parse
     * result are all silently ignored.
     */
    @ReactMethod
    fun startFullscreenPodcast(mediaSourceMap: ReadableMap) = withCurrentActivity { activity ->
        val mediaSource = RNMCDPGMediaSourceFactory.fromHashMap(mediaSourceMap.toHashMap())
        // Only Omny and MyChannels podcast sources open the podcast screen, keyed by their content
        // id and shown expanded (startMinified false); every other listed type and null do
        // nothing.
        when (mediaSource) {
            is OmnyMediaSource, is MyChannelsPodcastMediaSource -> activity.startActivity(
                    intentFactory.createPodcastIntent(
                        mcId = mediaSource.getContentId(),
                        startMinified = false,
                    )
                )
            is GameAdMediaSource,
            is ArticleAudioMediaSource,
            is MyChannelsMediaSource,
            is ProductionMediaSource,
            is RadioMediaSource,
            is UrlAdMediaSource,
            is UrlMediaSource,
            null -> {
                // Unsupported
            }
        }
    }

    /**
     * Same flow as startFullscreenPodcast, but only a RadioMediaSource opens a screen.
     */
    @ReactMethod
    fun startFullscreenRadio(mediaSourceMap: ReadableMap) = withCurrentActivity { activity ->
        val mediaSource = RNMCDPGMediaSourceFactory.fromHashMap(mediaSourceMap.toHashMap())
        // The radio intent carries a full playable from mediaMapper rather than an id, so this
        // branch triggers the lazy Koin lookup.
        when (mediaSource) {
            is RadioMediaSource -> activity.startActivity(
                intentFactory.createRadioIntent(
                    playable = mediaMapper.toPlayable(mediaSource),
                    startMinified = false,
                )
            )
            is GameAdMediaSource,
            is MyChannelsMediaSource,
            is OmnyMediaSource,
            is ArticleAudioMediaSource,
            is MyChannelsPodcastMediaSource,
            is ProductionMediaSource,
            is UrlAdMediaSource,
            is UrlMediaSource,
            null -> {
                // Unsupported
            }
        }
    }

    /**
     * Runs block only when the current activity exists and is an AppCompatActivity; otherwise the
     * map is not even parsed.
     */
    private fun withCurrentActivity(block: (AppCompatActivity) -> Unit) {
        (reactContext.currentActivity as? AppCompatActivity)?.let(block)
    }

    companion object {
        const val MODULE_NAME = "RNMCDPGAmaliaPodcastUIModule"
    }
}
