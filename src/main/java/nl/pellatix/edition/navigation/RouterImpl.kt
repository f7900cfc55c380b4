/*
 * Turns abstract Destination values into concrete navigation: starting activities, swapping
 * fragments into live_article_feed_container, opening the in-app web view or the default browser,
 * or showing a share chooser. navigateTo is the public entry point and hands each case to a
 * private helper. Links followed inside web content come back through redirectToDeeplink, which
 * parses them with deeplinkDestinationConverter and then either opens a browser for allow-listed
 * hosts, swallows them, or routes them back through navigateTo. Game and podcast routes launch
 * coroutines on the main dispatcher, ask payWallRepository for a paywall, and then either hand
 * over to temptationRouter or start the content directly. Fragment helpers act only when the
 * activity has the expected type and otherwise return without doing anything.
 */
package nl.pellatix.edition.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentTransaction
import com.q42.tolbaaken.Tolbaaken
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.audio.playback.intent.MCDPGAudioIntentFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId
import nl.garnolin.mcdpg.amalia.podcast.data.mcid.MCDPGMcIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.mcid.MCDPGMcIdResult
import nl.pellatix.common.AppFeature
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.domain.myenvironment.MyEnvironmentRepository
import nl.pellatix.edition.R
import nl.pellatix.edition.article.presentation.ArticleActivity
import nl.pellatix.edition.bookmark.ui.BookmarksFragment
import nl.pellatix.edition.component.web.WebContentIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import nl.pellatix.edition.domain.bottombar.SelectBottomBarTabUseCase
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.edition.edition.EditionFragment
import nl.pellatix.edition.entertainment.deeplink.GameHelper
import nl.pellatix.edition.entertainment.extensions.toMCDPGGameOverlayId
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdUseCase
import nl.pellatix.edition.navigation.Router.Destination
import nl.pellatix.edition.navigation.model.ClassicEdition
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.navigation.model.GameOverlay
import nl.pellatix.edition.push.data.model.PushSettingsLocation
import nl.pellatix.edition.push.data.model.pushSettingsLocation
import nl.pellatix.edition.repositories.BottomBarSelection
import nl.pellatix.edition.repositories.FeedType
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.repository.PayWallRepository
import nl.pellatix.edition.ui.OnActivityResultHandler
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.articledetail.EditionArticleDetailActivity
import nl.pellatix.edition.ui.articledetail.LiveArticleDetailActivity
import nl.pellatix.edition.ui.cnv.CnvActivity
import nl.pellatix.edition.ui.components.bottomnav.BottomBarItem
import nl.pellatix.edition.ui.dossier.DossierFragment
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.edition.ui.marketingposition.PayWallBehavior
import nl.pellatix.edition.ui.menu.SettingsActivity
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.pushsettings.EditionMenuPushSettingsActivity
import nl.pellatix.edition.ui.pushsettings.PushSettingsActivity
import nl.pellatix.edition.ui.search.SearchFragment
import nl.pellatix.edition.ui.sections.SectionsFragment
import nl.pellatix.edition.util.hostresolver.instance
import nl.pellatix.network.httpnetwork.ApiHostResolver
import nl.pellatix.ui.AppFeatureProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * getUserIdBlockingUseCase is called from the non-suspending getGameIntent, while getUserIdUseCase
 * is called inside the coroutines that fetch paywalls.
 */
class RouterImpl @Inject constructor(
  private val selectBottomBarTabUseCase: SelectBottomBarTabUseCase,
  private val apiHostResolver: ApiHostResolver,
  private val configProvider: ConfigProvider,
  private val deeplinkDestinationConverter: DeeplinkDestinationConverter,
  private val getUserIdBlockingUseCase: GetUserIdBlockingUseCase,
  private val getUserIdUseCase: GetUserIdUseCase,
  private val myEnvironmentRepo: MyEnvironmentRepository,
  private val payWallRepository: PayWallRepository,
  private val temptationRouter: TemptationRouter,
  private val trackingManager: TrackingManager,
  private val webContentIntegration: WebContentIntegration,
) : Router {

  /**
   * Opens url in the web content screen and registers redirectToDeeplink as the redirect callback,
   * so a link tapped inside web content can land on a native screen. The lambda yields the Boolean
   * returned by redirectToDeeplink.
   */
  private fun navigateToUrl(activity: Activity, url: String, title: String? = null) {
    // The last screen view event is cleared before the web screen opens, so the previous screen
    // view is not carried over into it.
    trackingManager.screenView.cleanLastScreenViewEvent()

    Tolbaaken.d("navigateToUrl: $url")

    webContentIntegration.startActivity(activity, url, title) { redirectUrl ->
      redirectToDeeplink(activity, redirectUrl)
    }
  }

  @Suppress("ReturnCount")
  private fun redirectToDeeplink(
    activity: Activity,
    url: String,
    restrictToWhitelistedDomains: Boolean = true,
  ): Boolean {
    // willProcess reports whether the redirect was taken over. It stays true for the intercepted
    // cases and for native destinations, and is set to false wherever the web view should keep the
    // URL.
    var willProcess = true

    val parsedDeeplink = deeplinkDestinationConverter.toDeeplink(url.toUri())
    Tolbaaken.d("WebContent redirection: ${parsedDeeplink.javaClass.simpleName}\n$url")

    when (parsedDeeplink) {
      is Deeplink.Undefined,
      Deeplink.StaticDeeplink.Login2,
      Deeplink.StaticDeeplink.PushSettings,
          -> {
        if (restrictToWhitelistedDomains) {
          val httpUrl = url.toHttpUrlOrNull()
          willProcess = apiHostResolver.whitelistedWebDomains().any {
            httpUrl?.host?.let { host -> isHostInDomain(host, it) } == true
          }
        }
        Tolbaaken.d("WV: Redirect.shouldInterceptRequest:$willProcess $url")

        if (willProcess) {
          Tolbaaken.d("WV: Redirect. run browser $url")
          // Only runs when willProcess is still true: either the domain check passed or
          // restrictToWhitelistedDomains was false.
          webContentIntegration.runBrowser(activity, url, false)
        }
      }

      is Deeplink.Edition,
      Deeplink.NetBinnen,
      -> {
        // Intercepted without navigating anywhere
      }

      // Edition, NetBinnen and Search all keep willProcess true, so the redirect counts as handled
      // even though nothing opens.
      Deeplink.Search -> {
        // Intercepted without navigating anywhere
      }

      else -> {
        // For other cases (articles...), we use our own navigation mechanism
        deeplinkDestinationConverter.toDestination(parsedDeeplink)?.let {
          // Login reports false when the user is already logged in, because navigateToLogin then
          // starts nothing. Url and a null destination also give false. Every other destination
          // goes through navigateTo and keeps true.
          when (it) {
            is Destination.Login -> {
              willProcess = navigateToLogin(
                activity,
                onboardingFlow = false,
                isLoggedIn = it.isLoggedIn
              )
            }

            is Destination.Url -> {
              // Left to the web view
              willProcess = false
            }

            else -> {
              navigateTo(activity, it)
            }
          }
        } ?: run {
          // No destination: let the web view keep handling it
          willProcess = false
        }
      }
    }

    return willProcess
  }

  /**
   * The domain entry is trimmed and a leading dot is removed, so " .example.com" becomes
   * "example.com". "a.example.com" then matches through the ".example.com" suffix, but
   * "badexample.com" does not, because the suffix needs the dot. An entry that is blank after
   * trimming never matches.
   */
  private fun isHostInDomain(host: String, domain: String): Boolean {
    val bareDomain = domain.trim().removePrefix(".")
    if (bareDomain.isEmpty()) return false
    return host.equals(bareDomain, ignoreCase = true) ||
      host.endsWith(".$bareDomain", ignoreCase = true)
  }

  /**
   * Unlike redirectToDeeplink, this converts the raw Uri straight to a Destination. A plain Url
   * opens the web view; anything else gets the deeplink handling, and its Boolean result is
   * dropped here.
   */
  @Suppress("ReturnCount")
  private fun navigateToDeeplink(activity: Activity, url: String, restrictToWhitelistedDomains: Boolean) {
    // Plain urls open in the web view
    val destination = deeplinkDestinationConverter.toDestination(url.toUri())
    if (destination is Destination.Url) {
      navigateToUrl(activity, url)
      return
    }

    // Otherwise redirect through the deeplink handling
    redirectToDeeplink(activity, url, restrictToWhitelistedDomains)
  }

  /**
   * The behaviour depends on the app feature. Edition opens the full URL in the external browser.
   * Live shows a DossierFragment when the activity is a PhoneMainActivity and otherwise opens the
   * URL in the web view.
   */
  private fun navigateToDossier(activity: Activity, dossierUrl: String) {
    try {
      when (AppFeatureProvider.resolve(activity)) {
        AppFeature.Edition -> {
          openBrowser(activity, Uri.parse(dossierUrl))
        }

        AppFeature.Live -> {
          // A URL with no path segment ends the method silently.
          // ".../dossier/elections-storystream" yields the id "elections".
          val splitUrl = Uri.parse(dossierUrl).lastPathSegment ?: return
          val uri = splitUrl.removeSuffix("-storystream")
          val color = ContextCompat.getColor(activity, R.color.dossier_toolbar)
          if (activity is PhoneMainActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setRTLSlideAnimations()
            transaction.replace(
              R.id.live_article_feed_container,
              DossierFragment.newInstance(uri, color)
            )
            transaction.addToBackStack(null)
            transaction.commit()
          } else {
            navigateToUrl(activity, dossierUrl)
          }
        }
      }
    } catch(exception: Exception) {
      // Any exception in either branch, including from parsing or the fragment transaction, is
      // logged and swallowed.
      Tolbaaken.e("Bff home feed navigate to dossier error. Url parse exception | Url : $dossierUrl | Exception : ${exception.message}")
    }
  }

  /**
   * Replaces the feed container and adds the transaction to the back stack, so Destination.Back
   * (popBackStack) returns to the previous fragment.
   */
  private fun navigateToBookmarks(activity: Activity) {
    activity as? AppCompatActivity ?: return
    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.setRTLSlideAnimations()
    transaction.replace(R.id.live_article_feed_container, BookmarksFragment())
    transaction.addToBackStack(null)
    transaction.commit()
  }

  /**
   * No addToBackStack here: the edition becomes the container's root content, and the bottom bar
   * is switched to the Edition tab so it matches.
   */
  private fun navigateToEdition(activity: Activity, editionId: String?) {
    activity as? AppCompatActivity ?: return
    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.setRTLSlideAnimations()
    transaction.replace(R.id.live_article_feed_container, EditionFragment.newInstance(editionId))
    transaction.commit()

    selectBottomBarTabUseCase(BottomBarSelection.Type(BottomBarItem.Edition))
  }

  /**
   * listId, title and isList are wrapped in FeedType.Other for FeedFragment. The transaction goes
   * on the back stack like bookmarks.
   */
  private fun navigateToFeed(activity: Activity, listId: String, title: String, isList: Boolean) {
    val feedType = FeedType.Other(listId, title, isList)
    activity as? AppCompatActivity ?: return
    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.setRTLSlideAnimations()
    transaction.replace(R.id.live_article_feed_container, FeedFragment.newInstance(feedType))
    transaction.addToBackStack(null)
    transaction.commit()
  }

  /**
   * Requires a PhoneMainActivity, not just any AppCompatActivity. Uses add instead of replace, so
   * the current fragment stays underneath the search screen until it is popped.
   */
  private fun navigateToSearch(activity: Activity) {
    activity as? PhoneMainActivity ?: return

    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.setRTLSlideAnimations()
    transaction.add(R.id.live_article_feed_container, SearchFragment())
    transaction.addToBackStack(null)
    transaction.commit()
  }

  /**
   * Like navigateToEdition, this resets the container without a back stack entry and selects the
   * matching tab, but it plays no slide animation.
   */
  private fun navigateToSections(activity: Activity) {
    activity as? AppCompatActivity ?: return
    val transaction = activity.supportFragmentManager.beginTransaction()
    transaction.replace(R.id.live_article_feed_container, SectionsFragment())
    transaction.commit()
    selectBottomBarTabUseCase(BottomBarSelection.Type(BottomBarItem.Sections))
  }

  /**
   * Opens the uri in the default browser.
   */
  private fun openBrowser(activity: Activity, uri: Uri?) {
    // The intent is limited to the package from getBrowserPackageName. When that is null, the
    // system picks any handler. If nothing can handle it, the failure is only logged.
    val intent = Intent(Intent.ACTION_VIEW)
    try {
      intent.addCategory(Intent.CATEGORY_BROWSABLE)
        .setPackage(getBrowserPackageName(activity))
        .data = uri
      activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
      Tolbaaken.e("Couldn't start default browser")
    }
  }

  /**
   * Each Destination maps to exactly one helper. The Boolean from navigateToLogin is not used on
   * this path.
   */
  override fun navigateTo(activity: Activity, destination: Destination) {
    when (destination) {
      is Destination.Article -> {
        navigateToArticle(activity, destination.articleId)
      }

      Destination.Bookmarks -> {
        navigateToBookmarks(activity)
      }

      is Destination.Edition -> {
        navigateToEdition(activity, destination.editionId)
      }

      is Destination.Dossier -> {
        navigateToDossier(activity, destination.dossierUrl)
      }

      is Destination.Feed -> {
        navigateToFeed(activity, destination.listId, destination.title, destination.isList)
      }

      is Destination.Game -> {
        navigateToGameOverlay(activity, destination.gameOverlay, destination.params)
      }

      is Destination.Login -> {
        navigateToLogin(
          activity,
          destination.onboardingFlow,
          destination.isLoggedIn
        )
      }

      is Destination.MyEnvironment -> {
        navigateToMyEnvironment(activity, destination.title)
      }

      is Destination.Podcast -> {
        navigateToPodcast(activity, destination.podcastId)
      }

      Destination.Sections -> {
        navigateToSections(activity)
      }

      Destination.Settings -> {
        navigateToSettings(activity)
      }

      is Destination.Url -> {
        navigateToUrl(activity, destination.url, destination.title)
      }

      Destination.UpdateApp -> {
        navigateToUpdateApp(activity)
      }

      Destination.Home -> {
        navigateToHome(activity)
      }

      is Destination.Share -> {
        navigateToShare(activity, destination.shareViewData)
      }

      Destination.Search -> {
        navigateToSearch(activity)
      }

      Destination.Back -> {
        navigateBack(activity)
      }

      is Destination.Deeplink -> {
        navigateToDeeplink(activity, destination.url, destination.restrictToWhitelistedDomains)
      }

      is Destination.PushSettings -> {
        navigateToPush(activity)
      }

      is Destination.ClassicNewspaper -> {
        navigateToClassicNewspaper(activity, destination.classicEdition)
      }
    }
  }

  /**
   * Pops only the fragment back stack and never finishes the activity. If the stack is empty,
   * nothing changes.
   */
  private fun navigateBack(activity: Activity) {
    val appCompatActivity = activity as? AppCompatActivity ?: return
    appCompatActivity.supportFragmentManager.popBackStack()
  }

  /**
   * shareTitle is used both as the subject extra and as the chooser title. shareMessage supplies
   * the text body.
   */
  private fun navigateToShare(activity: Activity, shareViewData: ShareEvent.ViewData) {
    Intent(Intent.ACTION_SEND)
      .also { intent ->
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, shareViewData.shareTitle(activity.resources))
        intent.putExtra(Intent.EXTRA_TEXT, shareViewData.shareMessage(activity.resources))
        activity.startActivity(
          Intent.createChooser(intent, shareViewData.shareTitle(activity.resources))
        )
      }
  }

  /**
   * Works out which start activity to use before finishAffinity closes this task's activities. The
   * applicationContext is used to build the intent.
   */
  private fun navigateToHome(context: Activity) {
    val activityToStart = StartActivityProvider.getStartActivityClass(context).java
    // Pop the existing activity stack
    context.finishAffinity()
    val intent = Intent(context.applicationContext, activityToStart)
    // Clears the Activity back stack, ensuring any existing instance of the target activity
    // is destroyed and a new instance is created at the top of the stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // If set, this activity will become the start of a new task on this history stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  /**
   * Returns false and starts nothing when isLoggedIn is true. Otherwise it opens the onboarding
   * login screen and returns true. redirectToDeeplink relies on this result.
   */
  private fun navigateToLogin(
    activity: Activity,
    onboardingFlow: Boolean,
    isLoggedIn: Boolean
  ): Boolean {
    if (isLoggedIn) {
      return false
    }

    activity.startActivity(
      OnboardingLoginInformationActivity.createIntent(activity, onboardingFlow)
    )

    return true
  }

  private fun navigateToArticle(activity: Activity, articleId: String) {

    // With native articles enabled, only the article id is passed. Otherwise a web article URL is
    // built from the live feed article host plus articleId as the last path segment.
    val intent: Intent = if (configProvider.nativeArticle.enabled) {
      ArticleActivity.createIntent(activity, articleId)
    } else {
      val uri = ApiHostResolver.instance(activity)
        .liveFeedArticleBaseHostName().newBuilder()
        .addPathSegment(articleId)
        .build().toString().toUri()

      val appFeature = AppFeatureProvider.resolve(activity)
      // Depending on the feature, the route argument becomes either "live" or
      // "editions/published/live".
      val prefix = appFeature.conditional("", "editions/published/")
      val data = ArticleDetailRouteArguments(uri.toString(), "${prefix}live")

      when (appFeature) {
        AppFeature.Live -> LiveArticleDetailActivity.createIntent(activity, data)
        AppFeature.Edition -> EditionArticleDetailActivity.createIntent(activity, data)
      }.apply {
        // The built article URI is also set as the intent data, alongside the route arguments.
        this.data = uri
      }
    }

    activity.startActivity(intent)
  }

  private fun navigateToSettings(activity: Activity) {
    SettingsActivity.openMenu(activity)
  }

  /**
   * Both candidate intents are built and tagged with PushSettingsLocation.Deeplink. conditional
   * then picks the one for the current app feature.
   */
  private fun navigateToPush(activity: Activity) {
    val intentEdition = Intent(activity, PushSettingsActivity::class.java).also {
      it.pushSettingsLocation = PushSettingsLocation.Deeplink
    }
    val intentLive = EditionMenuPushSettingsActivity.createIntent(activity).also {
      it.pushSettingsLocation = PushSettingsLocation.Deeplink
    }
    activity.startActivity(AppFeatureProvider.resolve(activity).conditional(intentEdition, intentLive))
  }

  private fun navigateToUpdateApp(activity: Activity) {
    // The store URL is the resource prefix with a fixed package identifier appended.
    val url = AndroidResourceProvider
      .getInstance(activity.applicationContext)
      .getString(R.string.app_update_url_prefix) + "be.pellatix.android.news.mobileli"
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starts the store view as a new task, reusing the task if needed and clearing activities
    // above the target.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP
    activity.startActivity(intent)
  }

  /**
   * Resolves a generic https view intent. A package is returned only when a default handler has
   * been chosen (isDefault). Otherwise it takes the first browser that can handle https, or null
   * if none is installed.
   */
  private fun getBrowserPackageName(activity: Activity): String? {
    val uniqueIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
    val defaultResolveInfo = activity.packageManager.resolveActivity(uniqueIntent, PackageManager.MATCH_DEFAULT_ONLY)
    if (defaultResolveInfo != null && defaultResolveInfo.isDefault) {
      return defaultResolveInfo.activityInfo?.packageName
    }

    // If there is no default browser, fall back to whatever browser is available
    val list = activity.packageManager.queryIntentActivities(uniqueIntent, 0)
    return list.firstOrNull()?.activityInfo?.packageName
  }

  /**
   * The first pair animates entering and leaving on open, and the second pair plays when the back
   * stack is popped.
   */
  private fun FragmentTransaction.setRTLSlideAnimations() = setCustomAnimations(
    // Open
    R.anim.slide_in_from_right,
    R.anim.slide_out_to_left,
    // Back
    R.anim.slide_in_from_left,
    R.anim.slide_out_to_right
  )

  /**
   * Opens the game overlay, preferring the v2 game id over the legacy v1 ids.
   */
  private fun navigateToGameOverlay(
    activity: Activity,
    overlay: GameOverlay?,
    params: Map<String, String>
  ) {
    // A null overlay does nothing. v2 ids from GameDetails or GamePublication take priority over
    // LegacyGame, then LegacyGenre. Any other overlay type leaves all three ids null and opens
    // nothing.
    overlay ?: return

    val specificGameIdV1 = (overlay as? GameOverlay.LegacyGame)?.id
    val genreIdV1 = (overlay as? GameOverlay.LegacyGenre)?.id

    val gameIdV2 = (overlay as? GameOverlay.GameDetails)?.gameId
        ?: (overlay as? GameOverlay.GamePublication)?.gameId

    if (gameIdV2 != null) {
      navigateToGameOverlayV2(activity, gameIdV2, overlay, params)
    } else if (specificGameIdV1 != null) {
      navigateToGameOverlayV1(activity, specificGameIdV1, overlay, params)
    } else if (genreIdV1 != null) {
      navigateToGameOverlayV1(activity, genreIdV1, overlay, params)
    }
  }

  private fun navigateToGameOverlayV1(
    activity: Activity,
    gameIdV1: String,
    overlay: GameOverlay,
    params: Map<String, String>,
  ) {
    // When the game paywall is disabled and the overlay maps to an overlay id, the game opens at
    // once. Otherwise the paywall is fetched, even with the paywall disabled, when there is no
    // mapped id. If it is Available, temptationRouter takes over with no result intent. If not,
    // the game opens only when an id exists, so with no id and no paywall nothing happens.
    CoroutineScope(Dispatchers.Main).launch {
      val mcdpggoId = overlay.toMCDPGGameOverlayId()
      if (!configProvider.gamePaywall.enabled && mcdpggoId != null) {
        val intent = getGameIntent(activity, mcdpggoId, params)
        activity.startActivity(intent)
        return@launch
      }

      val payWallState = payWallRepository
        .getPayWalls(PayWallConfiguration.GameV1(gameIdV1), getUserIdUseCase())
      if (payWallState is PayWallState.Available) {
        temptationRouter
          .processTemptationPosition(
            payWallBehavior = PayWallBehavior.ofExternalActivity(
              activity,
              resultIntent = null,
              startActivity = { if (activity is OnActivityResultHandler) activity.resultLauncher.launch(it) else activity.startActivity(it) }
            ),
            temptationResponse = payWallState.temptationResponse
          )
      } else if (mcdpggoId != null) {
        // Fallback to the game
        val intent = getGameIntent(activity, mcdpggoId, params)
        activity.startActivity(intent)
      }
    }
  }

  /**
   * v2 games skip any paywall check here. publicationId is set only for GamePublication, and
   * params is copied into a HashMap for the intent.
   */
  private fun navigateToGameOverlayV2(
    activity: Activity,
    gameIdV2: String,
    overlay: GameOverlay,
    params: Map<String, String>,
  ) {
    val publicationId = (overlay as? GameOverlay.GamePublication)?.publicationId
    val intent = GameDetailsActivity.createIntent(activity, gameIdV2, publicationId, HashMap(params))
    activity.startActivity(intent)
  }

  /**
   * The user id is fetched with the blocking use case each time an intent is built.
   */
  private fun getGameIntent(
    context: Context,
    gameOverlayId: MCDPGGameOverlayId,
    params: Map<String, String>,
  ) = GameHelper.createGameOverlayIntent(
    context = context,
    gameOverlayId = gameOverlayId,
    params = params,
    gigyaUserId = getUserIdBlockingUseCase()
  )

  private fun navigateToPodcast(activity: Activity, podcastId: String) {
    // Mirrors the game paywall flow. With the podcast paywall disabled, or when no mcId can be
    // resolved (Failure), the podcast opens directly.
    CoroutineScope(Dispatchers.Main).launch {
      if (!configProvider.podcastPaywall.enabled) {
        activity.startActivity(activity.getPodcastIntent(podcastId))
        return@launch
      }
      val mcId = MCDPGMcIdProvider.getInstance().getMcId(podcastId).let {
        when (it) {
          is MCDPGMcIdResult.Success -> it.id
          is MCDPGMcIdResult.Failure -> null
        }
      }
      if (mcId == null) {
        activity.startActivity(activity.getPodcastIntent(podcastId))
      } else {
        val payWallState = payWallRepository.getPayWalls(PayWallConfiguration.Podcast(mcId), getUserIdUseCase())
        if (payWallState is PayWallState.Available) {
          temptationRouter
            .processTemptationPosition(
              payWallBehavior = PayWallBehavior.ofExternalActivity(
                activity,
                resultIntent = activity.getPodcastIntent(podcastId),
                startActivity = { if (activity is OnActivityResultHandler) activity.resultLauncher.launch(it) else activity.startActivity(it) }
              ),
              temptationResponse = payWallState.temptationResponse
            )
        } else {
          // Fallback to MCDPG podcast logic
          activity.startActivity(activity.getPodcastIntent(podcastId))
        }
      }
    }
  }

  /**
   * Builds the podcast intent with the audio intent factory. The second argument is always false
   * on this path.
   */
  private fun Context.getPodcastIntent(
    podcastId: String,
  ) = MCDPGAudioIntentFactory.create().createPodcastIntent(podcastId, false)

  private fun navigateToMyEnvironment(activity: Activity, title: String?) {
    trackingManager.screenView.cleanLastScreenViewEvent()

    // The external URL is fetched asynchronously and then opened in the web view with the given
    // title.
    CoroutineScope(Dispatchers.Main).launch {
      val externalUrl = myEnvironmentRepo.fetchMyEnvironmentExternalUrl()
      navigateToUrl(activity, externalUrl.toString(), title)
    }
  }

  /**
   * Copies the ClassicEdition fields one to one into the classic newspaper screen's intent.
   */
  private fun navigateToClassicNewspaper(activity: Activity, edition: ClassicEdition) {
    val intent = CnvActivity.createIntent(
      context = activity,
      editionName = edition.editionName,
      editionDate = edition.editionDate,
      selectedPublicationUrl = edition.classicNewspaperUrl,
      selectedPublicationDate = edition.classicNewspaperDate
    )
    activity.startActivity(intent)
  }
}
