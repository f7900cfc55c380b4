/*
 * Builds an Ad Manager request builder for a DfpAdConfig. It does this in two stages: first a base
 * builder with targeting, content URL and the npa flag, then each request enhancer in order. In
 * debuggable apps it also registers test device ids globally through MobileAds before the request
 * is built.
 */
package be.pellatix.advertising.banner.dfp

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.provider.Settings

import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.DefaultTargetingManipulator
import be.pellatix.advertising.banner.base.TargetingManipulator
import be.pellatix.advertising.banner.dfp.enhancer.DfpRequestEnhancer
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest.Builder

import java.security.MessageDigest
import java.util.Locale

class DefaultDfpRequestBuilder internal constructor(
    private val requestEnhancers: List<DfpRequestEnhancer> = listOf(),
    private val dfpTargetingManipulator: TargetingManipulator = DefaultTargetingManipulator()
) : DfpRequestBuilder {

    public override suspend fun create(
        context: Context,
        config: DfpAdConfig,
        listener: AdResponseListener
    ): Builder {
        // The fold hands each enhancer the builder returned by the previous one, so enhancer order
        // matters. With no enhancers, the base builder is returned unchanged.
        with(createBaseDfpAdManagerAdRequestBuilder(context, this, config)) {
            requestEnhancers.fold(this) { acc, next -> next.enhance(context, acc, config, listener) }
        }.also { return it }
    }

    private fun createBaseDfpAdManagerAdRequestBuilder(
        context: Context,
        dfpRequestOverrides: DefaultDfpRequestBuilder,
        config: DfpAdConfig
    ): Builder {
        val adManagerAdRequestBuilder = Builder()

        // Debuggable builds register this device as a test device
        if ((context.applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // setRequestConfiguration is global to MobileAds, so this test-device setting affects
            // every later request in the process, not only this one.
            val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB", dfpRequestOverrides.getTestId(context))).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        // Targeting keys come from the manipulator's output, not from config.targeting directly,
        // so it decides what the final custom targeting holds.
        val targetingMap = dfpRequestOverrides.dfpTargetingManipulator.manipulateTargetingMap(
            context = context,
            consents = config.consents,
            targetingParams = config.targeting,
            deviceTargetingMappings = config.deviceTargetingMappings
        )
        targetingMap.forEach {
            adManagerAdRequestBuilder.addCustomTargeting(it.key, it.value)
        }

        // The "contentUrl" key is preferred. "content_url" is used only when the first key is
        // absent, and if neither is present no content URL is set.
        val contentUrl: String? = targetingMap["contentUrl"] ?: targetingMap["content_url"]
        if (contentUrl != null) {
            adManagerAdRequestBuilder.setContentUrl(contentUrl)
        }

        // The AdMob adapter extras carry "npa" as "1" when consents ask for non-personalised ads,
        // and as "0" otherwise.
        adManagerAdRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply { this.putString("npa", if (config.consents.shouldUseNPAFlag) "1" else "0") })
        return adManagerAdRequestBuilder
    }

    /**
     * Returns the uppercase hex MD5 digest of the device's ANDROID_ID, giving 32 characters for
     * the 16-byte digest.
     */
    private fun getTestId(context: Context): String {
        val android_id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val md = MessageDigest.getInstance("MD5")
        val messageDigest = md.digest(android_id.toByteArray(charset("UTF-8")))
        val number = StringBuffer()
        for (b in messageDigest) {
            // OR-ing with 0x100 forces three hex digits so that substring(1, 3) always keeps two.
            // For example, byte 10 gives "10a", which becomes "0a", and byte -1 gives 0x1ff, which
            // becomes "ff".
            number.append(Integer.toHexString(0x100 or (b.toInt() and 0xff)).substring(1, 3))
        }
        return number.toString().uppercase(Locale.ROOT)
    }
}
