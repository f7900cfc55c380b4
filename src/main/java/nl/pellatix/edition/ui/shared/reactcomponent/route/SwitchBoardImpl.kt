/*
 * Maps navigation requests to Android screens. Article and edition requests become activity
 * intents, web routes open a Chrome tab, image requests open the photo carousel, and dossier URLs
 * push a fragment. openRoute goes through openFromRoute, which returns whether the route was
 * handled, so unhandled routes end in an error log instead of an exception. Article intents are
 * built only in getArticleIntent, so openRoute and openArticle choose the same activity type and
 * both attach the parent edition id when called from the edition viewer.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import kotlin.text.removeSuffix
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R
import nl.pellatix.edition.component.web.WebContentIntegration
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.navigation.StartActivityProvider
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.PhotoCarouselActivity
import nl.pellatix.edition.ui.articledetail.ArticleDetailActivity
import nl.pellatix.edition.ui.articledetail.EditionArticleDetailActivity
import nl.pellatix.edition.ui.articledetail.LiveArticleDetailActivity
import nl.pellatix.edition.ui.dossier.DossierFragment
import nl.pellatix.edition.ui.shared.reactcomponent.route.Route.articleDetail
import nl.pellatix.edition.ui.shared.reactcomponent.route.Route.photoCarousel
import nl.pellatix.edition.ui.shared.reactcomponent.route.Route.webView
import nl.pellatix.edition.ui.tabletedition.EditionViewerActivity

class SwitchBoardImpl(private val appFeature: AppFeature) : SwitchBoard {

    /**
     * Returns true only when a screen was opened. The `let { true }` turns the Unit result of the
     * start call into the handled flag.
     */
    private fun openFromRoute(activity: FragmentActivity, route: Route, data: Map<*, *>) =
        when (route) {
            articleDetail -> activity.startActivity(
                getArticleIntent(
                    activity,
                    RouteConstants.articleDetailRouteArgumentsFromMap(data)
                )
            ).let { true }

            // A missing "url" entry, or one that is not a String, gives false, so openRoute logs
            // it.
            webView -> (data["url"] as? String)?.let {
                WebContentIntegration.runChromeTab(activity, it).let { true }
            } ?: false

            else -> {
                log("openRoute called with unknown route: $route")
                false
            }
        }

    /**
     * A null intent is logged rather than passed on, so the caller never gets a crash from a null
     * start.
     */
    private fun startActivity(intent: Intent?, context: Context, route: Route) {
        if (intent != null) {
            context.startActivity(intent)
        } else {
            log("openRoute called with unknown route: $route can not start activity")
        }
    }

    override fun openRoute(context: FragmentActivity, route: Route, data: Map<*, *>) {
        if (!openFromRoute(context, route, data)) {
            log("openRoute called with unknown route: $route can not start activity")
        }
    }

    override fun openImageViewer(
        context: Context,
        image: ArticleImage,
        images: Array<ArticleImage>,
        storagePathPrefix: String,
    ) {
        startActivity(
            PhotoCarouselActivity.createIntent(image, images, storagePathPrefix),
            context,
            photoCarousel,
        )
    }

    override fun openEdition(context: Context, editionId: String) {
        context.startActivity(getEditionIntent(context, editionId))
    }

    override fun openDossierFeed(context: AppCompatActivity, url: String) {
        // Uses the last path segment without the "-storystream" suffix as the slug. For example,
        // ".../climate-storystream" gives "climate". A URL with no path segment returns without
        // opening anything.
        val slug = Uri.parse(url).lastPathSegment?.removeSuffix("-storystream") ?: return
        val color = ContextCompat.getColor(context, R.color.dossier_toolbar)
        showDossierFragment(DossierFragment.newInstance(slug, color), context)
    }

    override fun openArticle(context: Context, args: ArticleDetailRouteArguments) {
        startActivity(
            intent = getArticleIntent(context, args),
            context = context,
            route = articleDetail,
        )
    }

    private fun showDossierFragment(fragment: DossierFragment, context: AppCompatActivity) {
        // The fragment is added rather than replaced, so the feed below stays alive.
        // addToBackStack lets Back pop the dossier off again.
        context.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_from_right,
                R.anim.slide_out_to_right,
                R.anim.slide_in_left,
                R.anim.slide_out_right,
            )
            .add(R.id.live_article_feed_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * appFeature chooses between the two factory references, and the chosen one is then invoked
     * with the same context and args.
     */
    private fun getArticleIntent(context: Context, args: ArticleDetailRouteArguments) =
        appFeature.conditional(
            LiveArticleDetailActivity::createIntent,
            EditionArticleDetailActivity::createIntent
        ).invoke(context, args).apply {
            // Only when launched from EditionViewerActivity does the intent carry the edition
            // currently shown as its parent.
            if (context is EditionViewerActivity) ArticleDetailActivity.addParentEditionIdToIntent(
                this,
                context.currentEditionId
            )
        }

    private fun getEditionIntent(context: Context, editionId: String): Intent {
        val startActivityClass = StartActivityProvider.getStartActivityClass(context)
        // The edition is not opened directly. The start activity receives an Edition deeplink
        // under "app_deeplink" with a null second argument.
        return Intent(context, startActivityClass.java).apply {
            putExtra("app_deeplink", Deeplink.Edition(editionId, null))
        }
    }

    // Logs as error, only when a Tolbaaken logger is installed
    private fun log(message: String) {
        Tolbaaken.logger?.let { logger ->
            Tolbaaken.log(logger, null, message, null, TolbaakenLogLevel.Error)
        }
    }
}
