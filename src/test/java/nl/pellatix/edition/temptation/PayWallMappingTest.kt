/*
 * Checks how the temptation SDK's paywall models become the app's paywalls. It covers which
 * PayWallType each position gives, how the reduced-content flag changes inline positions, and how
 * toModel filters the list and sets canBeDismissed and isBlocker. It also covers where
 * PayWallActionDelegateImpl sends each button action, and which analytics maps
 * TemptationAnalyticsDelegateImpl passes on. Paywalls are built from a TemptationView on the
 * Robolectric application, and the helpers wrap them in a resolved response for article "a1".
 */
package nl.pellatix.edition.temptation

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.ActionType
import com.pellatix.temptationsdk.data.model.HtmlPayWall
import com.pellatix.temptationsdk.data.model.Position
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.TemplatesResponseRaw
import com.pellatix.temptationsdk.data.model.TemptationView
import com.pellatix.temptationsdk.data.model.Tracking
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.model.TemptationContentType
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import nl.pellatix.edition.temptation.presentation.PayWallActionDelegateImpl
import nl.pellatix.edition.temptation.presentation.PayWallRouter
import nl.pellatix.edition.temptation.utils.getPaywallType
import nl.pellatix.edition.temptation.utils.toModel
import nl.pellatix.edition.ui.marketingposition.analytics.TemptationAnalyticsDelegateImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayWallMappingTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * An HTML paywall at the given position; only its position matters to the mapping checked
     * here.
     */
    private fun payWall(position: Position) = HtmlPayWall(position, TemptationView(context), scrollable = false)

    /**
     * The reduced flag goes into both the raw templates response and the resolved response, so
     * toModel sees a single reduced state for the whole response.
     */
    private fun response(reduced: Boolean, vararg positions: Position): TemptationResponse {
        val raw = TemplatesResponseRaw(reduced, Tracking("t"), emptyList(), "")
        val resolved = ResolveResponse(reduced, Tracking("t"), positions.map(::payWall), raw, "")
        return TemptationResponse(resolved, TemptationContentType.Article("a1"), isEdition = false)
    }

    @Test
    fun `a marketing position shows as popup, toast, overlay, full screen or paywall`() {
        // Each overlay position maps to its own type whatever the content; NoPosition maps to the
        // full PayWall.
        assertEquals(PayWallType.Popup, payWall(Position.Popup()).getPaywallType(reducedContent = false))
        assertEquals(PayWallType.Toast, payWall(Position.Toast()).getPaywallType(reducedContent = false))
        assertEquals(PayWallType.Overlay, payWall(Position.Overlay()).getPaywallType(reducedContent = false))
        assertEquals(PayWallType.FullScreen, payWall(Position.FullScreen()).getPaywallType(reducedContent = false))
        assertEquals(PayWallType.PayWall, payWall(Position.NoPosition()).getPaywallType(reducedContent = false))
    }

    @Test
    fun `an inline position is a paywall only over reduced content`() {
        // ArticleBottom depends on the content: over reduced content it is the PayWall, otherwise
        // it is Invalid.
        assertEquals(PayWallType.PayWall, payWall(Position.ArticleBottom()).getPaywallType(reducedContent = true))
        assertEquals(PayWallType.Invalid, payWall(Position.ArticleBottom()).getPaywallType(reducedContent = false))
    }

    @Test
    fun `the paywall over reduced content blocks it and can't be dismissed, the filter keeps only the asked types`() {
        // An empty filter keeps every type, and the paywalls stay in the order of their positions.
        val payWalls = response(true, Position.Toast(), Position.ArticleBottom()).toModel(emptyList())

        assertEquals(listOf(PayWallType.Toast, PayWallType.PayWall), payWalls.map { it.type })
        // The toast can be closed, but the paywall over reduced content can neither be closed nor
        // passed.
        assertTrue(payWalls[0].canBeDismissed)
        assertFalse(payWalls[1].canBeDismissed)
        assertTrue(payWalls[1].isBlocker)

        // A non-empty filter keeps only the listed types, so the PayWall is dropped here.
        val toasts = response(true, Position.Toast(), Position.ArticleBottom()).toModel(listOf(PayWallType.Toast))
        assertEquals(listOf(PayWallType.Toast), toasts.map { it.type })
        // Unreduced content makes ArticleBottom Invalid, and Invalid paywalls are dropped, which
        // leaves nothing.
        assertTrue(response(false, Position.ArticleBottom()).toModel(emptyList()).isEmpty())
    }

    @Test
    fun `the paywall's buttons lead to login or subscription, and only a dismissable one closes itself`() {
        // Collects the routes in order; a null entry stands for the delegate's own close callback,
        // the second lambda.
        fun destinations(canBeDismissed: Boolean, vararg types: ActionType): List<PayWallRouter.Destination?> {
            val destinations = mutableListOf<PayWallRouter.Destination?>()
            val delegate = PayWallActionDelegateImpl(canBeDismissed, { destinations += it }, { destinations += null })
            types.forEach { delegate.onActionEvent(Action(it, "https://example.test/${it.name}", null, null)) }
            return destinations
        }

        // login goes to Login and startSubscription to Subscribe with its URL. A dismiss on a
        // dismissable paywall calls the close callback, which appears as null.
        assertEquals(
            listOf(PayWallRouter.Destination.Login, PayWallRouter.Destination.Subscribe("https://example.test/startSubscription"), null),
            destinations(true, ActionType.login, ActionType.startSubscription, ActionType.dismiss),
        )
        // A dismiss on a paywall that cannot be dismissed is routed as Destination.Dismiss and
        // does not call the close callback.
        assertEquals(listOf(PayWallRouter.Destination.Dismiss), destinations(false, ActionType.dismiss))
    }

    @Test
    fun `the paywall's analytics events reach the app's analytics under their own name`() {
        val analytics = RecordingAnalytics(context)

        // Only the first map has an "event" key; the second one, without it, must not reach
        // analytics.
        TemptationAnalyticsDelegateImpl(analytics).onAnalyticsEvent(
            arrayOf(mapOf("event" to "impression", "zone" to "article"), mapOf("zone" to "nameless"))
        )

        // One event is recorded, with the zone carried over and "impression" among its values
        // under whatever key the delegate uses.
        assertEquals(1, analytics.events.size)
        assertEquals("article", analytics.events.single()["zone"])
        assertTrue(analytics.events.single().containsValue("impression"))
    }
}
