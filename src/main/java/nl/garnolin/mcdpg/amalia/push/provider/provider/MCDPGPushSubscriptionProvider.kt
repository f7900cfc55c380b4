/*
 * Declares the contract for reading, adding and removing push subscriptions keyed by a tag URN,
 * each result wrapped in MCDPGPushSubscriptionResult.
 */
package nl.garnolin.mcdpg.amalia.push.provider.provider

import kotlinx.coroutines.flow.Flow

import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace

interface MCDPGPushSubscriptionProvider {
    /**
     * Gives a stream of subscription state rather than one answer, so collectors see later
     * changes.
     */
    fun isSubscribedFlow(urn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>>
    suspend fun unsubscribe(urn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit>
    /**
     * Only subscribing needs a namespace; the other calls identify the subscription by URN alone.
     */
    suspend fun subscribe(namespace: MCDPGPushSubscriptionNamespace, urn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit>
}
