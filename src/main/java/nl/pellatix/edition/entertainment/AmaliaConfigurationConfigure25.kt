/*
 * Push subscription provider that reports every tag as unsubscribed and answers each subscribe or
 * unsubscribe request with success, without keeping any state. Because nothing is stored, a tag
 * reads as not subscribed even after a successful subscribe. The internal constructor limits
 * creation to this module.
 */
package nl.pellatix.edition.entertainment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider

class AmaliaConfigurationConfigure25 internal constructor():
    MCDPGPushSubscriptionProvider {
    /**
     * flowOf emits the single false result and then completes, whatever URN is passed.
     */
    override fun isSubscribedFlow(urn: MCDPGTagUrn): Flow<MCDPGPushSubscriptionResult<Boolean>> = flowOf(MCDPGPushSubscriptionResult.Success(false))
    /**
     * Reports success without a suspension point or any side effect, for any namespace and URN.
     */
    override suspend fun subscribe(namespace: MCDPGPushSubscriptionNamespace, urn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit> = MCDPGPushSubscriptionResult.Success(Unit)
    override suspend fun unsubscribe(urn: MCDPGTagUrn): MCDPGPushSubscriptionResult<Unit> = MCDPGPushSubscriptionResult.Success(Unit)
}
