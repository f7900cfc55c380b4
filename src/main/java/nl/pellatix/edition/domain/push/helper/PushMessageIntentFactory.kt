/*
 * Maps a push event's destination to the Intent that opens it. Articles go to one of three article
 * screens, URLs to the in-app web view, editions to a deeplink through either the tablet loader or
 * the launcher, and no destination gives null. Each non-null intent gets tracking data from
 * PushNotificationTrackerHelper before it is returned, so a null result reaches
 * NotificationBuilderImpl, which uses a plain launcher intent without that data. Article intents
 * also carry the article URL as their data and a storage path prefix that depends on the app
 * variant.
 */
package nl.pellatix.edition.domain.push.helper

import android.content.Context
import android.content.Intent
import android.net.Uri

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import nl.pellatix.common.AppFeature
import nl.pellatix.common.annotation.TabletUsage
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.cloud.messaging.model.NotificationDestinationDomainModel
import nl.pellatix.edition.cloud.messaging.model.NotificationDomainModel
import nl.pellatix.edition.cloud.messaging.notifications.tracking.PushNotificationTrackerHelper
import nl.pellatix.edition.component.web.ui.activity.WebViewIntegrationActivity
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.TabletIntermediateLoadActivity
import nl.pellatix.edition.ui.articledetail.EditionArticleDetailActivity
import nl.pellatix.edition.ui.articledetail.LiveArticleDetailActivity
import nl.pellatix.edition.ui.launcher.LauncherActivity
import nl.pellatix.edition.ui.launcher.deeplinks.DeeplinkLocation
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.network.httpnetwork.ApiHostResolver

class PushMessageIntentFactory @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val pushNotificationTrackerHelper: PushNotificationTrackerHelper,
    private val appFeature: AppFeature,
    private val configProvider: ConfigProvider,
) {

    fun createFromNotification(notification: NotificationDomainModel.PushEventData): Intent? {

        val notificationDestination = notification.notificationDestination

        // As an expression, this when must cover every destination type, so adding a new type
        // needs a new branch here.
        return when (notificationDestination) {
            is NotificationDestinationDomainModel.Article ->
                createArticleIntent(notificationDestination)

            is NotificationDestinationDomainModel.Url ->
                createWebIntent(notificationDestination)

            is NotificationDestinationDomainModel.OpenEdition ->
                createIntentOpenEdition(notificationDestination.editionId)

            is NotificationDestinationDomainModel.EomEditorial ->
                createIntentEomEditorial(notificationDestination.editionId)

            NotificationDestinationDomainModel.None -> null
        }?.also { pushNotificationTrackerHelper.addDataToIntent(notification, it) }
    }

    @TabletUsage
    private fun createIntentOpenEdition(editionId: String): Intent {
        // This builds the same Edition deeplink as the EomEditorial case, but routes it through
        // the tablet loading activity instead of the launcher.
        return DeeplinkLocation.createIntentWithDeeplink(
            context = context,
            targetActivity = TabletIntermediateLoadActivity::class,
            deeplink = Deeplink.Edition(editionId, null),
        )
    }

    private fun createIntentEomEditorial(editionId: String): Intent {
        return DeeplinkLocation.createIntentWithDeeplink(
            context = context,
            targetActivity = LauncherActivity::class,
            deeplink = Deeplink.Edition(editionId, null),
        )
    }

    private fun createArticleIntent(notification: NotificationDestinationDomainModel.Article): Intent {
        // addPathSegment appends the article id as one encoded segment, so an id containing '/'
        // becomes %2F instead of adding extra path levels.
        val url = ApiHostResolver.instance(context).liveFeedArticleBaseHostName().newBuilder()
            .addPathSegment(notification.articleId)
            .build()

        val uri = Uri.parse(url.toString())
        val articleRouteArguments = ArticleDetailRouteArguments(
            articleUrl = uri.toString(),
            storagePathPrefix = getBaseFolderForNotifications(),
        )

        // Branch order decides the screen. The Edition app always uses its own screen, whatever
        // nativeArticle says. Only the live app checks that flag, and the native screen takes just
        // the article id, not the route arguments.
        val intent = when {
            appFeature == AppFeature.Edition -> EditionArticleDetailActivity.createIntent(
                context = context,
                arguments = articleRouteArguments,
            )
            configProvider.nativeArticle.enabled -> ArticleActivity.createIntent(
                context = context,
                articleId = notification.articleId,
            )
            else -> LiveArticleDetailActivity.createIntent(
                context = context,
                arguments = articleRouteArguments,
            )
        }

        // Setting the URI as data makes intents for different articles unequal under
        // Intent.filterEquals, which PendingIntent matching relies on.
        intent.data = uri
        return intent
    }

    private fun createWebIntent(notification: NotificationDestinationDomainModel.Url): Intent {
        return WebViewIntegrationActivity.createIntent(
            context = context,
            initialUrl = notification.url,
        )
    }

    /**
     * Live builds fetch from "live"; Edition (tablet) builds from "editions/published/live".
     */
    @TabletUsage
    private fun getBaseFolderForNotifications(): String {
        val liveFeedPath = appFeature.conditional(
            liveApp = "",
            editionsApp = "editions/published/",
        )

        // The prefix is either empty or ends with a slash, so the joined path has exactly one
        // slash before "live" in the Edition case.
        return "${liveFeedPath}live"
    }
}
