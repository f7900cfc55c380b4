/*
 * Initializes each configured profile backend and combines their managers into one set of
 * aggregate managers. Each config item is dispatched by type to its own initializer, and the
 * per-backend InitializationResults are collected in config order. The consent and segments
 * aggregates are created at construction, with the consent manager holding the same segments
 * manager instance, and are given the per-backend lists afterwards; the events and id aggregates
 * are created fresh on every init call.
 */
package be.pellatix.advertising.userprofile

import android.content.Context
import be.pellatix.advertising.cxense.CxenseUserProfileInitializer
import be.pellatix.advertising.inhousedata.InHouseDataUserProfileInitializer
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig.Cxense
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig.InHouseData
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent
import be.pellatix.advertising.userprofile.base.UserProfileInitializer as BaseUserProfileInitializer

class UserProfileInitializer(
    private val onEvent: ((UserProfileSdkEvent) -> Unit)?,
    private val userSegmentsManager: UserSegmentsManager = UserSegmentsManager(),
    private val consentManager: ConsentManager = ConsentManager(userSegmentsManager),
    private val cxenseUserProfileInitializer: BaseUserProfileInitializer<Cxense> = CxenseUserProfileInitializer(),
    private val inHouseDataUserProfileInitializer: BaseUserProfileInitializer<InHouseData> = InHouseDataUserProfileInitializer()
) : BaseUserProfileInitializer<List<UserProfileConfig>> {

    override fun init(applicationContext: Context, config: List<UserProfileConfig>): InitializationResult {
        // Used as an expression, this when must be exhaustive, so Cxense and InHouseData cover
        // every UserProfileConfig subtype; an empty config list leaves every aggregate with an
        // empty list.
        val initResults = config.map { configItem ->
            when (configItem) {
                is Cxense -> cxenseUserProfileInitializer.init(applicationContext, configItem)
                is InHouseData -> inHouseDataUserProfileInitializer.init(applicationContext, configItem)
            }
        }

        // Calling init again replaces, rather than appends to, the lists held by the shared
        // consent and segments managers.
        consentManager.consentManagers = initResults.map(InitializationResult::consentManager)

        userSegmentsManager.userSegmentsManagers = initResults.map(InitializationResult::userSegmentsManager)

        return InitializationResult(
            consentManager = consentManager,
            userSegmentsManager = userSegmentsManager,
            eventsManager = EventsManager(initResults.map { it.eventsManager }),
            idManager = IdManager(onEvent, initResults.map(InitializationResult::idManager), consentManager),
        )
    }
}
