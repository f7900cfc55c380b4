/*
 * Exposes the user profile SDK to React Native as a module named "RNUserProfile", with four
 * promise-based methods. Each method reaches the SDK through the shared
 * InitConfigHandler.INSTANCE, so that SDK must be set up before JavaScript calls in. Results go
 * back to JavaScript by resolving the promise, and exceptions go back by rejecting it. Maps
 * returned to JavaScript are built through the injected NativeMapFactory. Consent maps are turned
 * into objects by the injected UserProfileConsentBuilder, so tests can replace both.
 */
package be.pellatix.advertising.rnuserprofile

import be.pellatix.advertising.userprofile.builder.UserProfileConsentBuilder
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

class RNUserProfile(
    context: ReactApplicationContext,
    private val nativeMapFactory: NativeMapFactory = NativeMapFactory,
    private val userProfileConsentBuilder: UserProfileConsentBuilder = UserProfileConsentBuilder
) : ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        return "RNUserProfile"
    }

    @ReactMethod
    fun getUserIds(promise: Promise) {
        try {
            val userIds = InitConfigHandler.INSTANCE.userProfileSDK.idManager.getUserIds()
            val params: WritableMap = nativeMapFactory.create()
            // Each id is copied into the bridge map under its own key, so JavaScript receives a
            // plain object of string values.
            userIds.forEach { (key: String, value: String) ->
                params.putString(key, value)
            }
            promise.resolve(params)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun setExternalUserIds(userIds: ReadableMap, promise: Promise) {
        try {
            // Every value is turned into a string with toString. A JavaScript number arrives as a
            // Double, so 5 becomes "5.0".
            val parsed = userIds.toHashMap().map { (key, value) -> key to value.toString() }.toMap()
            InitConfigHandler.INSTANCE.userProfileSDK.idManager.setExternalUserIds(parsed, reactApplicationContext)
            promise.resolve("External user ids have been set")
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun setConsent(consent: ReadableMap, promise: Promise) {
        // The consent map is built before the try block, so only the setConsent call is covered by
        // the rejection below.
        val consentInstance = userProfileConsentBuilder.build(consent.toHashMap())

        try {
            InitConfigHandler.INSTANCE.userProfileSDK.consentManager.setConsent(consentInstance)
            promise.resolve("Consent have been set")
        } catch (e: Exception) {
            promise.reject(e)
        }
    }

    @ReactMethod
    fun getSegments(promise: Promise) {
        try {
            val userSegments = InitConfigHandler.INSTANCE.userProfileSDK.userSegmentsManager.segments()
            val params: WritableMap = nativeMapFactory.create()
            // Each segment set is sent as one comma-joined string, so {"a","b"} becomes "a,b" and
            // an empty set becomes "".
            userSegments.forEach { (key: String, value: Set<String>) ->
                params.putString(key, value.joinToString(separator = ","))
            }
            promise.resolve(params)
        } catch (e: Exception) {
            promise.reject(e)
        }
    }
}
