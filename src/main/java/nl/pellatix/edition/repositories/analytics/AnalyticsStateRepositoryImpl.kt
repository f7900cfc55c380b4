/*
 * Keeps a shared mutable analytics event factory in step with login state and the active tracking
 * scope. On construction it subscribes to authentication changes and refreshes the user id and
 * login flag once. Each later change refreshes them again. Scope switches overwrite the factory's
 * scope directly, and callers read the same factory instance through its read-only type.
 */
package nl.pellatix.edition.repositories.analytics

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.EventFactory
import nl.pellatix.edition.domain.analytics.dispatcher.MutableEventFactory
import nl.pellatix.edition.foundation.coroutines.AppScope
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper

class AnalyticsStateRepositoryImpl @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    val authenticationFlowHelper: AuthenticationFlowHelper,
    private val authRepository: AuthRepository,
    private val eventFactory: MutableEventFactory,

) : AnalyticsStateRepository {

    init {
        authenticationFlowHelper.addObserver(this::onAuthorizationChanged)
        // Runs once up front so the factory gets user state without waiting for the first
        // authentication change.
        onAuthorizationChanged()
    }

    private fun dispatchAnalyticsScope(value: AnalyticsScope?) {
        eventFactory.analyticsScope = value ?: AnalyticsScope.newOtherScope()
    }

    private fun onAuthorizationChanged() {
        // The update runs in the app-wide scope, so the user id and login flag are set some time
        // later, not by the time this returns.
        appScope.launch {
            eventFactory.userTrackingId = authRepository.getUserId()
            eventFactory.loggedIn = authenticationFlowHelper.isLoggedIn()
        }
    }

    override  fun switchToTrackingScope(scope: AnalyticsScope) =
        dispatchAnalyticsScope(scope)

    override fun eventFactory(): EventFactory = eventFactory
}
