/*
 * Maps a string key naming a native ad slot to text from a NativeAdResponseModel, giving an empty
 * string whenever nothing matches. Fixed keys read top-level fields. Numbered keys read subItems
 * by zero-based position, so key 1 is index 0. Keys ending in "Idx" read the position passed as
 * valueTypeIdx. Keys starting with "leadgen." read enrichmentData, which starts empty, so callers
 * set it before asking for those keys.
 */
package be.pellatix.advertising.banner.xandr.model

internal class NativeAdResponseModelValueRetriever(
    private val nativeAdResponseModel: NativeAdResponseModel
) {
    /**
     * Callers replace this map as a whole. Its keys are stored without the "leadgen." prefix.
     */
    var enrichmentData: Map<String, String> = mapOf<String, String>()

    /**
     * Only the four "Idx" keys read valueTypeIdx; every other key ignores it. Example: "image2"
     * reads subItems[1].image, and with fewer than two subItems getOrNull yields null.
     */
    fun value(valueType: String, valueTypeIdx: Int? = null): String {
        // The when yields a nullable String, so the trailing orEmpty turns every null into "".
        // That covers an unknown key, a missing sub-item, a null field and a null index.
        return when(valueType) {
            "title" -> nativeAdResponseModel.title
            "body" -> nativeAdResponseModel.description
            "description" -> nativeAdResponseModel.additionalDescription
            "mainImageURL" -> nativeAdResponseModel.imageUrl
            "iconImageURL" -> nativeAdResponseModel.iconUrl
            "videoTag" -> nativeAdResponseModel.vastTag
            "sponsorTitle" -> nativeAdResponseModel.sponsoredBy
            "callToAction" -> nativeAdResponseModel.callToAction
            "clickUrl" -> nativeAdResponseModel.clickUrl
            "privacyLink" -> nativeAdResponseModel.privacyLink
            // These always resolve to an empty value
            "advertisingText", "none" -> null
            // Carousel image URLs
            "image1" -> nativeAdResponseModel.subItems.getOrNull(0)?.image
            "image2" -> nativeAdResponseModel.subItems.getOrNull(1)?.image
            "image3" -> nativeAdResponseModel.subItems.getOrNull(2)?.image
            "image4" -> nativeAdResponseModel.subItems.getOrNull(3)?.image
            "image5" -> nativeAdResponseModel.subItems.getOrNull(4)?.image
            "imageIdx" -> valueTypeIdx?.let { nativeAdResponseModel.subItems.getOrNull(it)?.image }
            // Carousel bodies
            "body1" -> nativeAdResponseModel.subItems.getOrNull(0)?.body
            "body2" -> nativeAdResponseModel.subItems.getOrNull(1)?.body
            "body3" -> nativeAdResponseModel.subItems.getOrNull(2)?.body
            "body4" -> nativeAdResponseModel.subItems.getOrNull(3)?.body
            "body5" -> nativeAdResponseModel.subItems.getOrNull(4)?.body
            "bodyIdx" -> valueTypeIdx?.let { nativeAdResponseModel.subItems.getOrNull(it)?.body }
            // Carousel call to actions
            "callToAction1" -> nativeAdResponseModel.subItems.getOrNull(0)?.callToAction
            "callToAction2" -> nativeAdResponseModel.subItems.getOrNull(1)?.callToAction
            "callToAction3" -> nativeAdResponseModel.subItems.getOrNull(2)?.callToAction
            "callToAction4" -> nativeAdResponseModel.subItems.getOrNull(3)?.callToAction
            "callToAction5" -> nativeAdResponseModel.subItems.getOrNull(4)?.callToAction
            "callToActionIdx" -> valueTypeIdx?.let { nativeAdResponseModel.subItems.getOrNull(it)?.callToAction }
            // Carousel display urls
            "displayUrl1" -> nativeAdResponseModel.subItems.getOrNull(0)?.displayUrl
            "displayUrl2" -> nativeAdResponseModel.subItems.getOrNull(1)?.displayUrl
            "displayUrl3" -> nativeAdResponseModel.subItems.getOrNull(2)?.displayUrl
            "displayUrl4" -> nativeAdResponseModel.subItems.getOrNull(3)?.displayUrl
            "displayUrl5" -> nativeAdResponseModel.subItems.getOrNull(4)?.displayUrl
            "displayUrlIdx" -> valueTypeIdx?.let { nativeAdResponseModel.subItems.getOrNull(it)?.displayUrl }
            // Enrichment data (lead generation), looked up without the "leadgen." prefix
            else -> when {
                // Only the leading prefix is stripped, so "leadgen.email" looks up "email".
                valueType.startsWith("leadgen.") -> enrichmentData[valueType.removePrefix("leadgen.")]
                else -> null
            }
        }.orEmpty()
    }
}
