/*
 * Declares the navigation targets that RoutingModule delegates to: routes, articles, dossier
 * feeds, image viewers and editions, each opened from a given context. The companion, through
 * SingletonHolder, builds the implementation as a SwitchBoardImpl from the AppFeatureProvider
 * resolved for the Context it is given.
 */
package nl.pellatix.edition.ui.shared.reactcomponent.route

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import nl.pellatix.common.utils.SingletonHolder
import nl.pellatix.edition.domain.articledetail.ArticleImage
import nl.pellatix.edition.domain.repository.ArticleDetailRouteArguments
import nl.pellatix.ui.AppFeatureProvider

interface SwitchBoard {

  /**
   * data holds every key of the route map sent from JavaScript.
   */
  fun openRoute(context: FragmentActivity, route: Route, data: Map<*, *>)

  fun openArticle(context: Context, args: ArticleDetailRouteArguments)

  fun openDossierFeed(context: AppCompatActivity, url: String)

  fun openImageViewer(
    context: Context,
    image: ArticleImage,
    images: Array<ArticleImage>,
    storagePathPrefix: String,
  )

  fun openEdition(context: Context, editionId: String)

  companion object : SingletonHolder<SwitchBoard, Context>({
    val appFeatureProvider = AppFeatureProvider.resolve(it)
    SwitchBoardImpl(appFeatureProvider)
  })
}
