/*
 * Sets up the user profile SDK when constructed, then pushes consent and external user ids to it
 * through its InitConfigHandler.INSTANCE singleton. The constructor registers onEventReceived,
 * which copies the DMOI id into the ad tag session properties whenever the SDK reports updated
 * ids; updateUserIds also copies it straight away. The initialisation options come from the
 * repository flags, and the environment is always PRODUCTION.
 */
package nl.pellatix.edition.integration

import android.content.Context

import be.pellatix.advertising.userprofile.base.model.UserProfileConsent
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent
import be.pellatix.advertising.userprofile.config.Environment
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.advertising.userprofile.config.InitialisationOption
import be.pellatix.advertising.userprofile.config.Platform

import com.pellatix.trackerproperties.MCDPGAdTagProperties

import nl.pellatix.edition.R
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.repositories.UserProfileConfigRepository

class UserProfileHandler(
    context: Context,
    private val userProfileConfigRepository: UserProfileConfigRepository,
    private val getUserIdBlockingUseCase: GetUserIdBlockingUseCase
) {

    /**
     * These are the keys used in the external id map sent to the SDK and to look up the DMOI in
     * the SDK's ids.
     */
    private enum class UserIdKey(val value: String) {
        DMOI("dmoi"),
        GIGYA_ID("gigya_id"),
        PW_ID("pw_id")
    }

    private val initialisationOptions = mutableListOf<InitialisationOption>().apply {
        if (userProfileConfigRepository.userProfileInitOptionClearCache) add(
            InitialisationOption.CLEAR_CACHE
        )
        if (userProfileConfigRepository.userProfileInitOptionShipped) add(
            InitialisationOption.SHIPPED
        )
    }

    /**
     * Only purposes 1, 3 and 4 are forwarded, with no enabled check. This relies on the init block
     * having already set up the singleton.
     */
    fun updateConsent(privacyWallIntegration: PrivacyWallIntegration) {
        val userProfileConsent = UserProfileConsent(
            storeAndOrAccessInfoAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose1ConsentGivenSource,
            createPersonalizedAdsProfileAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose3ConsentGivenSource,
            selectPersonalisedAdsAllowed = privacyWallIntegration.isTargetedAdvertisingPurpose4ConsentGivenSource
        )
        InitConfigHandler.INSTANCE.userProfileSDK.consentManager.setConsent(userProfileConsent)
    }

    fun updateUserIds(context: Context, privacyWallIntegration: PrivacyWallIntegration) {
        // Each id is added only when it is present, so if there is no privacy uuid and the user id
        // is empty, an empty map is still sent.
        val externalUserIds: MutableMap<String, String> = mutableMapOf()

        privacyWallIntegration.privacyUuid?.let { id ->
            externalUserIds[UserIdKey.PW_ID.value] = id
        }

        // This is a blocking call; an empty result is treated as having no user id.
        val gigyaId = getUserIdBlockingUseCase.invoke()
        if (gigyaId.isNotEmpty()) {
            externalUserIds[UserIdKey.GIGYA_ID.value] = gigyaId
        }

        InitConfigHandler.INSTANCE.userProfileSDK.idManager.setExternalUserIds(externalUserIds, context)
        // The DMOI is read right after the ids are set, in addition to the read triggered by the
        // UserIdsUpdated event.
        provideDmoi()
    }

    /**
     * Every event other than UserIdsUpdated is ignored.
     */
    private val onEventReceived: (UserProfileSdkEvent) -> Unit = { event ->
        when (event) {
            is UserProfileSdkEvent.UserIdsUpdated -> provideDmoi()
            else -> { /* NOP */
            }
        }
    }

    /**
     * Initializers run in declaration order, so initialisationOptions and onEventReceived are
     * already assigned here; moving this block above them would pass null.
     */
    init {
        InitConfigHandler(
            context = context,
            platform = Platform(context.getString(R.string.advertisement_profile_name)),
            environment = Environment.PRODUCTION,
            onEvent = onEventReceived,
            initialisationOptions = initialisationOptions
        )
    }

    // Copies the SDK's DMOI user id into the ad tag session properties when available
    private fun provideDmoi(): Unit? =
        InitConfigHandler.INSTANCE.userProfileSDK.idManager.getUserIds()[UserIdKey.DMOI.value]?.let {
            // A session property is added only when the DMOI key is present; otherwise the
            // function returns null and nothing changes.
            MCDPGAdTagProperties.addSessionProperty(UserIdKey.DMOI.value, it)
        }
}
