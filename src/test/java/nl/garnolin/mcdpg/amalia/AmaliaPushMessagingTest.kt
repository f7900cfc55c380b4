/*
 * Shows that push subscriptions and platform messages reach the objects the test SDK handed to the
 * push provider and messaging modules. Both are JVM-wide: the provider keeps its subscription set
 * between tests, and the message list only grows. Assertions therefore look at the latest state or
 * the last entry instead of assuming empty starting values.
 */
package nl.garnolin.mcdpg.amalia

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.messaging.message.MCDPGPlatformMessage
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGPushSubscriptionResult
import nl.garnolin.mcdpg.amalia.push.provider.data.MCDPGTagUrn
import nl.garnolin.mcdpg.amalia.push.provider.model.MCDPGPushSubscriptionNamespace
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Push subscriptions and platform messages go through what the app handed to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmaliaPushMessagingTest {

    private val koin = AmaliaTestSdk.install(RuntimeEnvironment.getApplication())

    @Test
    fun `subscriptions go through the app's provider`() = runBlocking {
        val provider = koin.get<MCDPGPushSubscriptionProvider>()
        val urn = MCDPGTagUrn("urn:series:1")

        // Koin returns the very instance passed to the push module, not a wrapper around it.
        assertSame(AmaliaTestSdk.pushProvider, provider)
        assertEquals(MCDPGPushSubscriptionResult.Success(Unit), provider.subscribe(MCDPGPushSubscriptionNamespace.Games, urn))
        // first() takes the current membership, which the state flow emits at once.
        assertEquals(MCDPGPushSubscriptionResult.Success(true), provider.isSubscribedFlow(urn).first())
        // Unsubscribing leaves the provider without this URN, so a later subscribe test starts
        // from the same state.
        provider.unsubscribe(urn)
        assertEquals(MCDPGPushSubscriptionResult.Success(false), provider.isSubscribedFlow(urn).first())
    }

    @Test
    fun `platform messages reach the app's handler`() {
        koin.get<MCDPGPlatformMessageHandler>().onMessage(MCDPGPlatformMessage.PodcastBookmark.AddSuccess)

        // The list is shared and never cleared, so only the last entry belongs to this test.
        assertEquals(MCDPGPlatformMessage.PodcastBookmark.AddSuccess, AmaliaTestSdk.platformMessages.last())
    }
}
