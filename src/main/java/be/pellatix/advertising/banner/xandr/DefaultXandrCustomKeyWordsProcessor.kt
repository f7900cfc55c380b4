/*
 * Adds custom keywords to a Xandr banner view. Config targeting first goes through the targeting
 * manipulator together with consents and device mappings. The result is optionally filtered to
 * allowed keys and split for array keys. Then key-value pairs from each request enhancer are added
 * in list order.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.base.DefaultTargetingManipulator
import be.pellatix.advertising.banner.base.TargetingManipulator
import be.pellatix.advertising.banner.xandr.enhancer.XandrRequestEnhancer
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import com.appnexus.opensdk.BannerAdView

/**
 * The manipulator defaults to DefaultTargetingManipulator, while the enhancer list has no default
 * and must be supplied.
 */
internal class DefaultXandrCustomKeyWordsProcessor(
    private val targetingManipulator: TargetingManipulator = DefaultTargetingManipulator(),
    private val requestEnhancers: List<XandrRequestEnhancer>,
) : XandrCustomKeyWordsProcessor {

    override suspend fun process(adView: BannerAdView, config: XandrAdConfig) {
        val context = adView.context

        val targetingData = targetingManipulator.manipulateTargetingMap(
            context = context,
            consents = config.consents,
            targetingParams = config.targeting,
            deviceTargetingMappings = config.deviceTargetingMappings
        )

        val filteredTargetingData = mutableMapOf<String, String>()

        // Without filter keys every entry is kept
        targetingData.forEach {
            // A null filter list evaluates to null != false and keeps the entry, while a non-null
            // list keeps only keys it contains.
            if (config.targetingFilterKeys?.contains(it.key) != false) {
                filteredTargetingData[it.key] = it.value
            }
        }

        // Array keys hold comma-separated values, each added as its own keyword
        filteredTargetingData.forEach {
            if (it.key in config.targetingArrayKeys) {
                // Values are split on commas without trimming, so "a,b" adds two keywords under
                // one key and "a, b" keeps the space in " b".
                it.value.split(",").forEach { value ->
                    adView.addCustomKeywords(it.key, value)
                }
            } else {
                adView.addCustomKeywords(it.key, it.value)
            }
        }

        // Enhancer output is added as is, skipping targetingFilterKeys and the array-key
        // splitting.
        requestEnhancers.forEach { requestEnhancer ->
            requestEnhancer.enhance(config).forEach {
                adView.addCustomKeywords(it.key, it.value)
            }
        }
    }
}
