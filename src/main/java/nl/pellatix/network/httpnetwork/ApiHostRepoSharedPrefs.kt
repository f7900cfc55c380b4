/*
 * Backs every host override with its own preference key, so overrides survive restarts until they
 * are set back to null. The acceptance flag is derived from the content host and is never stored.
 */
package nl.pellatix.network.httpnetwork

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import nl.pellatix.common.DpgBrand

/**
 * [ApiHostRepo] kept in [sharedPreferences], each host under the name of its launch parameter;
 * setting null removes it.
 */
class ApiHostRepoSharedPrefs(private val sharedPreferences: SharedPreferences) : ApiHostRepo {
    /**
     * The key is the string given here, not the property name; renaming a property keeps the
     * stored value, but changing a key string loses it.
     */
    override var editionMiscHost by host("api_host")
    override var editionContentHost by host("content_api_host")
    override var liveFeedBaseHost by host("live_feed_base_host")
    override var liveFeedNativeBaseHost by host("live_feed_native_base_host")
    override var liveFeedArticleHost by host("live_feed_article_host")
    override var editionPreflightHost by host("edition_preflight_host")
    override var credentialsRedirectUrl by host("redirect_url")
    override var dossierFeedHost by host("dossier_url")
    override var eomBaseHostName by host("eom_base_host")
    override var appBaseHost by host("app_base_host")
    override var userInfoHostName by host("user_info")
    override var validateAccessTokenHostName by host("validate_access_token")
    override var bffBaseHost by host("bff_base_host")
    override var myAccountBaseHost by host("my_account_base_host")
    override var amaliaBaseHost by host("amalia_base_host")

    /** The acceptance edition content server has an "acc" label in every brand's host name. */
    override val isAcceptance: Boolean
        get() = editionContentHost?.contains(".acc.") == true

    override fun getAkamaiBaseHost(brand: DpgBrand): String = "https://images.${brand.flavour}.example"

    /**
     * Each call makes a separate delegate bound to one key; thisRef and property are ignored.
     */
    private fun host(key: String) = object : ReadWriteProperty<Any, String?> {
        // Returns null when the key was never written or has been removed.
        override fun getValue(thisRef: Any, property: KProperty<*>): String? =
            sharedPreferences.getString(key, null)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // apply() writes to disk in the background, but reads through the same
            // SharedPreferences see the new value at once.
            sharedPreferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
        }
    }
}
