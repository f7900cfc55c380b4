/*
 * Turns the native JSON of an SDK NativeAdResponse into a flat model of the ad's assets.
 * Factory.create decodes that JSON into the private Assets mirror with a forgiving Json setup,
 * cleans up the call to action, and copies every asset across together with the auction id and the
 * response itself. SubItem is shared by both classes, so carousel slides pass through unchanged.
 */
package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.model.NativeAdConfig
import com.appnexus.opensdk.NativeAdResponse
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The assets of one native ad, read from the native-ad JSON of the SDK's response.
 *
 * @property subItems The carousel slides, in order.
 * @property productName The product the creative belongs to; a trailing "!" asks for enrichment.
 */
class NativeAdResponseModel(
    val title: String? = null,
    val description: String? = null,
    val additionalDescription: String? = null,
    val imageUrl: String? = null,
    val iconUrl: String? = null,
    val vastTag: String? = null,
    val sponsoredBy: String? = null,
    val callToAction: String? = null,
    val clickUrl: String? = null,
    val privacyLink: String? = null,
    val productName: String? = null,
    val subItems: List<SubItem> = emptyList(),
    val dsa: DSAConfig? = null,
    val auctionId: String = "",
    val nativeAdResponse: NativeAdResponse? = null,
) {
    /**
     * One carousel slide.
     */
    @Serializable
    data class SubItem(
        val image: String? = null,
        val body: String? = null,
        val callToAction: String = "",
        val displayUrl: String? = null,
    )

    /**
     * Private, so only create decodes into it. Every field has a default, so a missing key decodes
     * to null or an empty list.
     */
    @Serializable
    private data class Assets(
        val title: String? = null,
        val description: String? = null,
        val additionalDescription: String? = null,
        val imageUrl: String? = null,
        val iconUrl: String? = null,
        val vastTag: String? = null,
        val sponsoredBy: String? = null,
        val callToAction: String? = null,
        val clickUrl: String? = null,
        val privacyLink: String? = null,
        val productName: String? = null,
        val subItems: List<SubItem> = emptyList(),
        val dsa: DSAConfig? = null,
    )

    companion object Factory {
        /**
         * Unknown keys are skipped and lenient parsing accepts loosely formed JSON.
         * coerceInputValues turns a null for a non-null field, such as SubItem.callToAction, into
         * its default.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            coerceInputValues = true
        }

        /**
         * The call to action loses the characters the config filters out, and falls back to the
         * configured default text when nothing is left.
         */
        fun create(nativeAdResponse: NativeAdResponse, nativeAdConfig: NativeAdConfig): NativeAdResponseModel {
            val assets = json.decodeFromString(Assets.serializer(), nativeAdResponse.nativeJson.toString())
            // The filter is a regex, so the filter "[!?]" turns "Buy now!" into "Buy now". Without
            // a filter the call to action is kept as is.
            val callToAction = nativeAdConfig.callToActionCharacterFilter
                ?.let { filter -> assets.callToAction?.replace(Regex(filter), "") }
                ?: assets.callToAction
            // A call to action that is null, empty or only whitespace after filtering, such as
            // "!!!" with the filter "!", is replaced by callToActionDefaultText. The auction id
            // becomes an empty string when the response info has none.
            return NativeAdResponseModel(
                title = assets.title,
                description = assets.description,
                additionalDescription = assets.additionalDescription,
                imageUrl = assets.imageUrl,
                iconUrl = assets.iconUrl,
                vastTag = assets.vastTag,
                sponsoredBy = assets.sponsoredBy,
                callToAction = callToAction?.takeIf { it.isNotBlank() } ?: nativeAdConfig.callToActionDefaultText,
                clickUrl = assets.clickUrl,
                privacyLink = assets.privacyLink,
                productName = assets.productName,
                subItems = assets.subItems,
                dsa = assets.dsa,
                auctionId = nativeAdResponse.adResponseInfo.auctionId.orEmpty(),
                nativeAdResponse = nativeAdResponse,
            )
        }
    }
}
