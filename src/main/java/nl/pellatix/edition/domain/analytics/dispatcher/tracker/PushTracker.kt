/*
 * Turns push notification activity into analytics bundles for AnalyticsDispatcher: a notification
 * being opened or shown, a category subscription changing, and the push box coming into view. Open
 * events pass a finished bundle to trackEvent, while the others hand trackSimpleEvent a lambda
 * that builds the bundle.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.PageType
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle

class PushTracker @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
) {

    fun newPushOpenEvent(
        pushTitle: String,
        pushMessage: String,
        tags: String,
        resNotificationId: String,
        recoPushId: String,
    ) = analyticsDispatcher.trackEvent(
        TrackingEventBundle(
            "event" to "push_open",
            "open" to "open",
            "title" to pushTitle,
            "tags" to tags,
            "message" to pushMessage,
            RES_NOTIF_ID to resNotificationId,
            RECO_PUSH_ID to recoPushId,
        )
    )

    fun newPushShowEvent(
        pushTitle: String,
        pushMessage: String,
        tags: String,
        resNotificationId: String,
        recoPushId: String,
    ) = analyticsDispatcher.trackSimpleEvent {
        // Carries the same fields as the open event, but the event name is push with a shown flag
        // instead of push_open with an open flag.
        TrackingEventBundle(
            "event" to "push",
            "shown" to "shown",
            "title" to pushTitle,
            "message" to pushMessage,
            "tags" to tags,
            RES_NOTIF_ID to resNotificationId,
            RECO_PUSH_ID to recoPushId,
        )
    }

    /**
     * Because page has a default and isSubscribed does not, a caller that leaves out page must
     * name the remaining arguments; isSubscribed is sent as the text true or false.
     */
    fun pushCategorySubscriptionChanged(
        page: PageType = PageType.Home,
        isSubscribed: Boolean,
        id: String,
        title: String,
    ) {
        analyticsDispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "push_subscription_change",
                "screen_name" to page.key,
                "subscribed" to isSubscribed.toString(),
                "title" to title,
                "id" to id
            )
        }
    }

    fun pushBoxAppeared(page: PageType = PageType.Home) {
        analyticsDispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "pushbox_in_view",
                "screen_name" to page.key
            )
        }
    }

    /**
     * These shared key names make the open and show events report both notification ids under the
     * same keys.
     */
    companion object {
        const val RES_NOTIF_ID: String = "res_notif_id"
        const val RECO_PUSH_ID: String = "reco_push_id"
    }
}
