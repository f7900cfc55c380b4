/*
 * Sets, per app flavour, how the deep-linked article detail screen is oriented and which animation
 * plays when it closes. getInstance asks AppFeature.conditional to choose one of two fixed private
 * implementations. The live variant locks to sensor portrait and slides out to the right. The
 * editions variant locks to sensor landscape and slides out to the bottom.
 */
package nl.pellatix.edition.ui.articledetail.deeplink

import android.content.pm.ActivityInfo
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.R

interface ArticleDetailActivityConfiguration {

    val finishAnimationResource : Int

    val getOrientation : Int

    companion object {
        fun getInstance(appFeature: AppFeature): ArticleDetailActivityConfiguration {
            return appFeature.conditional(
                liveApp = ArticleDetailDeepLinkConfigLive(),
                editionsApp = ArticleDetailDeepLinkConfigEdition()
            )
        }
    }

    private class ArticleDetailDeepLinkConfigLive : ArticleDetailActivityConfiguration {
        override val getOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        override val finishAnimationResource: Int = R.anim.slide_out_to_right
    }

    private class ArticleDetailDeepLinkConfigEdition : ArticleDetailActivityConfiguration {
        override val getOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        override val finishAnimationResource: Int = R.anim.slide_out_to_bottom
    }
}
