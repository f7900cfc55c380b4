/*
 * Links the SDK's default user id to each external identifier in a LinkUsers event. The parameters
 * map an identifier type to an identifier. The method key and empty values are dropped, and each
 * remaining pair becomes one identity with its own link request. Each outcome goes to a callback
 * that only logs, so a failed link never reaches the caller.
 */
package be.pellatix.advertising.cxense.eventhandlers

import be.pellatix.advertising.cxense.models.CxenseUserIdentifier
import be.pellatix.advertising.userprofile.base.EventHandler
import be.pellatix.advertising.userprofile.base.Logger
import be.pellatix.advertising.userprofile.base.model.UserProfileEvent
import io.piano.android.cxense.CxenseSdk
import io.piano.android.cxense.LoadCallback
import io.piano.android.cxense.model.UserIdentity

class CxenseLinkUserEventHandler(private val cxenseSdk: CxenseSdk, private val logger: Logger = Logger): EventHandler<UserProfileEvent.LinkUsers> {
    override fun handleEvent(event: UserProfileEvent.LinkUsers) {
        // Without a default user id there is nothing to link from, so the event is dropped without
        // a log entry.
        val identity = cxenseSdk.defaultUserId ?: return

        var identifierMap = event.parameters.toMutableMap()
        identifierMap.remove("method")
        // For example, {method=link, crm=123, phone=} leaves only crm=123, which gives one link
        // call.
        identifierMap = identifierMap.filter { it.value.isNotEmpty() }.toMutableMap()

        val userIdentities = identifierMap.map {(identifierType, identifier) ->
            CxenseUserIdentifier.asUserIdentity(identifier, identifierType)
        }

        userIdentities.forEach { user ->
            logger.d("Linking with external user id: $user")
            cxenseSdk.addUserExternalLink(
                accessUserIdentity= identity,
                linkUserIdentity= user,
                callback= object: LoadCallback<UserIdentity> {
                    override fun onSuccess(data: UserIdentity) {
                        logger.d("User linked successfully")
                    }

                    override fun onError(throwable: Throwable) {
                        logger.e("Unable to link user: ${throwable.message}", throwable)
                    }
                }
            )
        }
    }
}
