/*
 * Turns a string-keyed map into a concrete AmaliaMediaSource, choosing the subtype from its "type"
 * entry and throwing IllegalArgumentException for unknown types. Each builder reads its own keys
 * through getOrDefaultCompat, so most missing entries fall back to empty strings, -1 or false, and
 * then calls extractBaseProperties to copy the shared playbackOptions and usecase fields. Nested
 * maps become model objects by serialising them to JSON with one lazily created Gson instance and
 * parsing that JSON into the target class. The usecase entry picks its own subtype the same way
 * through createUsecase.
 */
package nl.garnolin.mcdpg.amalia.mediasource.rn

import com.google.gson.GsonBuilder

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.Ad
import nl.garnolin.mcdpg.amalia.model.Image
import nl.garnolin.mcdpg.amalia.model.PlaybackOptions
import nl.garnolin.mcdpg.amalia.model.ProductionInfo
import nl.garnolin.mcdpg.amalia.model.User
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.EmbedUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.NativeOverlayUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.PlayerUsecase
import nl.garnolin.mcdpg.amalia.player.common.playerusecase.ZiggoUsecase
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.AmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.GameAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.MyChannelsPodcastMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.OmnyMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.RadioMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlAdMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.UrlMediaSource

object RNMCDPGMediaSourceFactory {

    /**
     * Created on first use and shared by every conversion; a Gson instance can be reused across
     * calls and threads.
     */
    private val gson by lazy { GsonBuilder().create() }

    /**
     * A map with no "type" entry is treated as a URL source; e.g. type "radio" goes to
     * createRadioMediaSource.
     */
    fun fromHashMap(map: HashMap<String, Any>): AmaliaMediaSource {
        val type: String = map.getOrDefaultCompat("type", "url")
        return when (type) {
            "url" -> createUrlMediaSource(map)
            "mc" -> createMcMediaSource(map)
            "production" -> createMyChannelsMediaSourceFromProduction(map)
            "ad" -> createUrlAdMediaSource(map)
            "gamead" -> createGameAdMediaSource(map)
            "omny" -> createOmnyMediaSource(map)
            // This case matches the type constant declared on the podcast source class, so that
            // constant decides which string selects this branch.
            MyChannelsPodcastMediaSource.TYPE -> createMcPodcastMediaSource(map)
            "radio" -> createRadioMediaSource(map)
            else -> throw IllegalArgumentException("Invalid or 'UNDEFINED' type for MediaSource")
        }
    }

    /**
     * Fills the fields every source shares; a missing or non-map entry leaves that field at
     * whatever the source already holds.
     */
    private fun extractBaseProperties(map: HashMap<String, Any>, mediaSource: AmaliaMediaSource) {
        (map.getOrDefaultCompat("playbackOptions", null as Any?) as? HashMap<*, *>)?.let {
            // Round-tripping through JSON lets Gson map the nested keys onto PlaybackOptions
            // fields by name.
            mediaSource.playbackOptions = gson.fromJson(gson.toJson(it), PlaybackOptions::class.java)
        }
        @Suppress("UNCHECKED_CAST")
        (map.getOrDefaultCompat("usecase", null as Any?) as? HashMap<String, Any>)?.let {
            mediaSource.usecase = createUsecase(it)
        }
    }

    private fun createUrlMediaSource(map: HashMap<String, Any>): UrlMediaSource {
        return UrlMediaSource().also {
            extractBaseProperties(map, it)
            it.thumbnail = map.getOrDefaultCompat("thumbnailUrl", "")
            it.contentUri = map.getOrDefaultCompat("contentUri", "")
            // Read as Number so any numeric value is accepted; toLong truncates, e.g. 12.9 becomes
            // 12, and an absent duration gives -1.
            it.duration = map.getOrDefaultCompat<Number>("duration", -1L).toLong()
            it.isLive = map.getOrDefaultCompat("isLive", false)
            (map.getOrDefaultCompat("thumbnailImage", null as Any?) as? HashMap<*, *>)?.let { thumbnailImageMap ->
                it.thumbnailImage = gson.fromJson(gson.toJson(thumbnailImageMap), Image::class.java)
            }
        }
    }

    private fun createMcMediaSource(map: HashMap<String, Any>): MyChannelsMediaSource {
        return MyChannelsMediaSource().also {
            extractBaseProperties(map, it)
            it.mcId = map.getOrDefaultCompat("mcId", "")
            // Since the default is an empty string, a missing mcId and an empty one both throw
            // here.
            if (it.mcId.isEmpty()) throw IllegalArgumentException("Empty or missing mcID for MyChannelsMediaSource")
            val embedTypeString: String = map.getOrDefaultCompat("embedType", MyChannelsMediaSource.EmbedType.Video.value)
            // Matches each EmbedType value ignoring case, e.g. "VIDEO" finds Video; unrecognised
            // strings fall back to Video instead of failing.
            it.embedType = MyChannelsMediaSource.EmbedType.values().find { enum -> enum.value.contentEquals(embedTypeString, true) }
                ?: MyChannelsMediaSource.EmbedType.Video
            (map.getOrDefaultCompat("user", null as Any?) as? HashMap<*, *>)?.let { userMap ->
                it.user = gson.fromJson(gson.toJson(userMap), User::class.java)
            }
        }
    }

    /**
     * Takes the id from the nested productionInfo map rather than from a top-level key.
     */
    private fun createMyChannelsMediaSourceFromProduction(map: HashMap<String, Any>): MyChannelsMediaSource {
        val productionInfo = (map.getOrDefaultCompat("productionInfo", null as Any?) as? HashMap<*, *>)?.let {
            gson.fromJson(gson.toJson(it), ProductionInfo::class.java)
        }
        val user = (map.getOrDefaultCompat("user", null as Any?) as? HashMap<*, *>)?.let {
            gson.fromJson(gson.toJson(it), User::class.java)
        }

        // A missing productionInfo or a null id both become an empty string, which the check below
        // rejects.
        val id = productionInfo?.id.orEmpty()
        
        if (id.isEmpty()) {
            throw IllegalArgumentException("Empty or missing mcID for MyChannelsMediaSource")
        }
        
        // The identifier is derived from the id, e.g. id "123" gives "rn:production:123".
        return MyChannelsMediaSource(
            mcId = id,
            user = user,
            customId = "rn:production:$id"
        ).also {
            // Base properties are applied only after the id has been validated, so an invalid
            // production never reaches them.
            extractBaseProperties(map, it)
        }
    }

    private fun createUrlAdMediaSource(map: HashMap<String, Any>): UrlAdMediaSource {
        return UrlAdMediaSource(
            adTag = (map.getOrDefaultCompat("adTag", null as Any?) as? HashMap<*, *>)?.let {
                gson.fromJson(gson.toJson(it), Ad.Url::class.java)
            }
        ).also {
            extractBaseProperties(map, it)
        }
    }

    private fun createGameAdMediaSource(map: HashMap<String, Any>): GameAdMediaSource {
        return GameAdMediaSource(
            url = map.getOrDefaultCompat("url", ""),
            origin = map.getOrDefaultCompat("origin", "")
        ).also {
            extractBaseProperties(map, it)
        }
    }

    private fun createOmnyMediaSource(map: HashMap<String, Any>): OmnyMediaSource {
        return OmnyMediaSource(
            clipId = map.getOrDefaultCompat("clipId", ""),
            organisationId = map.getOrDefaultCompat("organizationId", "")
        ).also {
            extractBaseProperties(map, it)
        }
    }

    private fun createMcPodcastMediaSource(map: HashMap<String, Any>): MyChannelsPodcastMediaSource {
        // Only id is read here; an absent id becomes an empty string without error.
        return MyChannelsPodcastMediaSource(
            id = map.getOrDefaultCompat("id", "")
        ).also {
            extractBaseProperties(map, it)
        }
    }

    private fun createRadioMediaSource(map: HashMap<String, Any>): RadioMediaSource {
        // The map's "title" entry is passed on as the source's name.
        val title: String = map.getOrDefaultCompat("title", "")
        val stream: String = map.getOrDefaultCompat("stream", "")
        val thumbnail: String = map.getOrDefaultCompat("thumbnail", "")
        val id: String = map.getOrDefaultCompat("id", "")
        return RadioMediaSource(
            id = id,
            stream = stream,
            thumbnail = thumbnail,
            name = title
        ).also {
            extractBaseProperties(map, it)
        }
    }

    /**
     * Picks the subtype from the usecase map's own "type" entry, defaulting to "embed", and lets
     * Gson fill it from the whole map, including that type key.
     */
    private fun createUsecase(map: HashMap<String, Any>): PlayerUsecase {
        val type: String = map.getOrDefaultCompat("type", "embed")
        return when (type) {
            "embed" -> gson.fromJson(gson.toJson(map), EmbedUsecase::class.java)
            "ziggo" -> gson.fromJson(gson.toJson(map), ZiggoUsecase::class.java)
            "native-overlay" -> gson.fromJson(gson.toJson(map), NativeOverlayUsecase::class.java)
            else -> throw IllegalArgumentException("Invalid or 'UNDEFINED' type for Theme")
        }
    }
}
